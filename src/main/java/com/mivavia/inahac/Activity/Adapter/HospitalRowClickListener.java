/*
 * Hands the position given at construction to the adapter's listener field on each click, ignoring
 * the clicked view.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.HospitalAdapter;
import app.dialog.IntListener;

// Click listener
public final class HospitalRowClickListener implements View.OnClickListener {
    public final HospitalAdapter $holder;
    public final int $position;

    @Override
    public final void onClick(View view) {
        IntListener intListener = HospitalRowClickListener.this.$holder.listener;
        // With no listener set, the click is silently dropped and nothing else happens.
        if (intListener != null) {
            intListener.onValue(HospitalRowClickListener.this.$position);
        }
    }

    public HospitalRowClickListener(HospitalAdapter adapter, int position) {
        $holder = adapter;
        $position = position;
    }
}
