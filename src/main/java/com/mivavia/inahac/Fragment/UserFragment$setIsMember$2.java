package com.mivavia.inahac.Fragment;

import android.view.View;

import app.fragment.HomeFragmentListener;
import app.fragment.UserFragment;

public final class UserFragment$setIsMember$2 implements View.OnClickListener {
    public final UserFragment fragment;

    public UserFragment$setIsMember$2(UserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Switches the host to tab 1 through fragmentListener, which must be set before the click.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragmentListener listener = this.fragment.fragmentListener;
        listener.selectTab(1);
    }
}
