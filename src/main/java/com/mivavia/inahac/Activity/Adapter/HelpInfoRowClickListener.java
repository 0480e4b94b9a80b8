/*
 * Passes the captured row position to the adapter's host field when a row is clicked.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.HelpInfoAdapter;
import app.dialog.IntListener;

// Click listener
public final class HelpInfoRowClickListener implements View.OnClickListener {
    public final HelpInfoAdapter $holder;
    public final int $position;

    @Override
    public final void onClick(View view) {
        IntListener intListener = HelpInfoRowClickListener.this.$holder.host;
        // Host is read on every click; while it is null the click is ignored.
        if (intListener != null) {
            intListener.onValue(HelpInfoRowClickListener.this.$position);
        }
    }

    public HelpInfoRowClickListener(HelpInfoAdapter adapter, int position) {
        $holder = adapter;
        $position = position;
    }
}
