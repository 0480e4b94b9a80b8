/*
 * Reports a click on a row to the adapter's listener field as the position captured at
 * construction; the VisitorViewHolder argument is not stored.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.HacAdapter;
import app.dialog.IntListener;
import app.ui.holder.VisitorViewHolder;

// Inline lambda click listener
public final class HacCardRowClickListener implements View.OnClickListener {
    public final HacAdapter $holder$inlined;
    public final int $position$inlined;

    @Override
    public final void onClick(View it) {
        IntListener listener = HacCardRowClickListener.this.$holder$inlined.listener;
        // The field is read at click time, so a null listener just drops the click.
        if (listener != null) {
            listener.onValue(HacCardRowClickListener.this.$position$inlined);
        }
    }

    public HacCardRowClickListener(HacAdapter adapter, VisitorViewHolder holder, int position) {
        $holder$inlined = adapter;
        $position$inlined = position;
    }
}
