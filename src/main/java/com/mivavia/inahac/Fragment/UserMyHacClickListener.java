/*
 * Launches HacActivity when the view is tapped, using the stored user fragment both to start it
 * and to look up its host activity, then swaps in the open and close animations for the
 * transition.
 */
package com.mivavia.inahac.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.R;

import app.fragment.UserFragment;

public final class UserMyHacClickListener implements View.OnClickListener {
    /**
     * The fragment is kept rather than its activity, so each click reads the current host.
     */
    public final UserFragment fragment;

    public UserMyHacClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens HacActivity; overridePendingTransition must follow startActivity to apply, and is
     * skipped if the fragment has been detached.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserFragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), HacActivity.class));
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
        }
    }
}
