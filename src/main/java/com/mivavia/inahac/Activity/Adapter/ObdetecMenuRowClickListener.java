/*
 * Turns a menu row click into onItemSelected on the adapter's listener, sending the captured
 * position and a null second argument.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.OnItemSelectListener;
import app.adapter.ObdetecMenuAdapter;

// Inline lambda click listener
public final class ObdetecMenuRowClickListener implements View.OnClickListener {
    /**
     * Holds the adapter. The ObdetecMenuViewHolder argument is not stored.
     */
    public final ObdetecMenuAdapter $holder;
    public final int $position$inlined;

    @Override
    public final void onClick(View it) {
        // The listener is read when the click happens, not when this object is built.
        OnItemSelectListener onItemSelectListener = ObdetecMenuRowClickListener.this.$holder.listener;
        if (onItemSelectListener != null) {
            // Implementations of onItemSelected must accept null as the second argument from this
            // path.
            onItemSelectListener.onItemSelected(ObdetecMenuRowClickListener.this.$position$inlined, null);
        }
    }

    public ObdetecMenuRowClickListener(ObdetecMenuAdapter adapter, ObdetecMenuAdapter.ObdetecMenuViewHolder holder, int position) {
        $holder = adapter;
        $position$inlined = position;
    }
}
