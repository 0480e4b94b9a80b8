package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.AboutAppAdapter;
import app.adapter.OnItemSelectListener;
import app.ui.holder.AboutViewHolder;

// Inline lambda click listener
public final class AboutAppRowClickListener implements View.OnClickListener {
    /**
     * Despite its name, this holds the adapter. The AboutViewHolder argument is not stored.
     */
    public final AboutAppAdapter $holder;
    public final int $position$inlined;

    @Override
    public final void onClick(View it) {
        OnItemSelectListener onItemSelectListener = AboutAppRowClickListener.this.$holder.itemClickListener;
        if (onItemSelectListener != null) {
            // Only the captured position is passed, and the second argument is always null here.
            // The click is dropped while itemClickListener is null.
            onItemSelectListener.onItemSelected(AboutAppRowClickListener.this.$position$inlined, null);
        }
    }

    public AboutAppRowClickListener(AboutAppAdapter adapter, AboutViewHolder holder, int position) {
        $holder = adapter;
        $position$inlined = position;
    }
}
