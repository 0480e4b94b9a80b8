/*
 * Click handler that asks the SupportFragment's host listener to select tab 1; the listener field
 * is read at click time, so it must be set by then.
 */
package com.mivavia.inahac.Fragment;

import android.view.View;

import app.fragment.SupportFragment;
import app.fragment.HomeFragmentListener;

public final class SupportLoginClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public SupportLoginClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragmentListener listener = this.fragment.listener;
        listener.selectTab(1);
    }
}
