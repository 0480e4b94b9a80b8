/*
 * Forwards a click to the adapter's listener field as the row position fixed at construction.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.OfficerCountryAdapter;
import app.dialog.IntListener;

// Click listener
public final class OfficerCountryRowClickListener implements View.OnClickListener {
    public final OfficerCountryAdapter $holder;
    public final int $position;

    @Override
    public final void onClick(View it) {
        IntListener intListener = OfficerCountryRowClickListener.this.$holder.listener;
        // The listener is read per click, so a null one simply drops the click.
        if (intListener != null) {
            intListener.onValue(OfficerCountryRowClickListener.this.$position);
        }
    }

    public OfficerCountryRowClickListener(OfficerCountryAdapter adapter, int position) {
        $holder = adapter;
        $position = position;
    }
}
