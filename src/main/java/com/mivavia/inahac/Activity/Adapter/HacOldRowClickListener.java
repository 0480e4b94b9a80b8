/*
 * Reports a row click to the adapter's listener with the bound HacVisitorOld item's id rather than
 * its position.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.HacOldAdapter;
import app.dialog.IntListener;
import app.model.HacVisitorOld;

// Inline click listener
public final class HacOldRowClickListener implements View.OnClickListener {
    public final HacOldAdapter $holder;
    public final HacVisitorOld $item;

    @Override
    public final void onClick(View it) {
        IntListener listener = HacOldRowClickListener.this.$holder.listener;
        if (listener != null) {
            Integer id = HacOldRowClickListener.this.$item.getId();
            // A null id makes checkNotNull throw before the listener is called, so items reaching
            // here need an id.
            Intrinsics.checkNotNull(id);
            listener.onValue(id);
        }
    }

    public HacOldRowClickListener(HacOldAdapter adapter, HacVisitorOld item) {
        $holder = adapter;
        $item = item;
    }
}
