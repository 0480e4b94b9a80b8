/*
 * Forwards a row click to the FileAdapter's listener field as the position captured at
 * construction.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.FileAdapter;
import app.dialog.IntListener;

// Click listener
public final class PublicationRowClickListener implements View.OnClickListener {
    public final FileAdapter $holder;
    public final int $position;

    @Override
    public final void onClick(View view) {
        IntListener intListener = PublicationRowClickListener.this.$holder.listener;
        // While listener is null the click is ignored; it is read on each click.
        if (intListener != null) {
            intListener.onValue(PublicationRowClickListener.this.$position);
        }
    }

    public PublicationRowClickListener(FileAdapter adapter, int position) {
        $holder = adapter;
        $position = position;
    }
}
