/*
 * Click handler that opens BantuanRumahSakitActivity through the given SupportFragment, using the
 * fragment's current activity as the intent's context, so the click must happen while the fragment
 * is attached.
 */
package com.mivavia.inahac.Fragment;

import android.content.Intent;
import android.view.View;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanRumahSakitActivity;

import app.fragment.SupportFragment;

public final class SupportHospitalClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public SupportHospitalClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportFragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), BantuanRumahSakitActivity.class));
    }
}
