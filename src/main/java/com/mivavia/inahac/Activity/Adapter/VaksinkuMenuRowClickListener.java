/*
 * Turns a menu row click into onItemSelected on the adapter's listener with the captured position
 * and a null second argument; the holder argument is not kept.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.OnItemSelectListener;
import app.adapter.VaksinkuMenuAdapter;

// Inline lambda click listener
public final class VaksinkuMenuRowClickListener implements View.OnClickListener {
    public final VaksinkuMenuAdapter $holder;
    public final int $position$inlined;

    @Override
    public final void onClick(View it) {
        OnItemSelectListener onItemSelectListener = VaksinkuMenuRowClickListener.this.$holder.listener;
        // With no listener set, the click has no effect.
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelected(VaksinkuMenuRowClickListener.this.$position$inlined, null);
        }
    }

    public VaksinkuMenuRowClickListener(VaksinkuMenuAdapter adapter, VaksinkuMenuAdapter.VaksinkuMenuViewHolder holder, int position) {
        $holder = adapter;
        $position$inlined = position;
    }
}
