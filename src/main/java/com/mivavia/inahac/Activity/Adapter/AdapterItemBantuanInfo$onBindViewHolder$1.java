package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.HelpInfoAdapter;
import app.dialog.IntListener;

// Click listener
public final class AdapterItemBantuanInfo$onBindViewHolder$1 implements View.OnClickListener {
    public final HelpInfoAdapter $holder;
    public final int $position;

    @Override
    public final void onClick(View view) {
        // The adapter's host field is read when clicked, so clicks made before it is set do
        // nothing.
        IntListener intListener = AdapterItemBantuanInfo$onBindViewHolder$1.this.$holder.host;
        if (intListener != null) {
            // Sends the position given at construction.
            intListener.onValue(AdapterItemBantuanInfo$onBindViewHolder$1.this.$position);
        }
    }

    public AdapterItemBantuanInfo$onBindViewHolder$1(HelpInfoAdapter adapter, int position) {
        $holder = adapter;
        $position = position;
    }
}
