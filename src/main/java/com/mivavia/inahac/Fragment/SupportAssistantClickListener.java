/*
 * Click handler that opens BantuanInfoActivity through the given SupportFragment, using the
 * fragment's current activity as the intent's context, so the click must happen while the fragment
 * is attached.
 */
package com.mivavia.inahac.Fragment;

import android.content.Intent;
import android.view.View;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanInfoActivity;

import app.fragment.SupportFragment;

public final class SupportAssistantClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public SupportAssistantClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportFragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), BantuanInfoActivity.class));
    }
}
