/*
 * Passes the bound VaksinHistoryData item to the adapter's listener via onSymptomSelected when its
 * row is clicked.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.OnSymptomSelectListener;
import app.adapter.VaccineHistoryAdapter;
import app.model.VaksinHistoryData;

// Click listener
public final class VaccineHistoryRowClickListener implements View.OnClickListener {
    public final VaccineHistoryAdapter $holder;
    public final VaksinHistoryData $item;

    @Override
    public final void onClick(View it) {
        OnSymptomSelectListener onSymptomSelectListener = VaccineHistoryRowClickListener.this.$holder.listener;
        // The listener is looked up on each click, so setting it after binding still works; null
        // means the click is ignored.
        if (onSymptomSelectListener != null) {
            onSymptomSelectListener.onSymptomSelected(VaccineHistoryRowClickListener.this.$item);
        }
    }

    public VaccineHistoryRowClickListener(VaccineHistoryAdapter adapter, VaksinHistoryData item) {
        $holder = adapter;
        $item = item;
    }
}
