package com.mivavia.inahac.Fragment;

import android.view.View;

import app.core.main.fragment.BantuanFragment;
import app.fragment.HomeFragmentListener;

public final class BantuanFragment$setIsLoginin$$inlined$let$lambda$1 implements View.OnClickListener {
    public final BantuanFragment fragment;

    public BantuanFragment$setIsLoginin$$inlined$let$lambda$1(BantuanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Switches the host to tab 1; the listener is read at click time, so it must already be set.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragmentListener listener = this.fragment.listener;
        listener.selectTab(1);
    }
}
