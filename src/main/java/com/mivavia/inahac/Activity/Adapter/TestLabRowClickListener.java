/*
 * Hands the bound TestLabData item itself, not a position or id, to the adapter's listener through
 * onHacSelected when its row is clicked.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.OnHacSelectListener;
import app.adapter.TestLabAdapter;
import app.model.TestLabData;

// Click listener passing the bound item to the adapter's listener
public final class TestLabRowClickListener implements View.OnClickListener {
    public final TestLabAdapter $holder;
    public final TestLabData $item;

    @Override
    public final void onClick(View it) {
        OnHacSelectListener onHacSelectListener = TestLabRowClickListener.this.$holder.listener;
        // The listener is read at click time; if it is null the click is dropped.
        if (onHacSelectListener != null) {
            onHacSelectListener.onHacSelected(TestLabRowClickListener.this.$item);
        }
    }

    public TestLabRowClickListener(TestLabAdapter adapter, TestLabData item) {
        $holder = adapter;
        $item = item;
    }
}
