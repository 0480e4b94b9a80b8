/*
 * Click handler that asks the UserFragment's host listener to select tab 1; fragmentListener is
 * read at click time, so it must be set by then.
 */
package com.mivavia.inahac.Fragment;

import android.view.View;

import app.fragment.HomeFragmentListener;
import app.fragment.UserFragment;

public final class UserLoginClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    public UserLoginClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragmentListener listener = this.fragment.fragmentListener;
        listener.selectTab(1);
    }
}
