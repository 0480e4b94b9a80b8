/*
 * Reports a row click to the adapter's presenter field with the id of the bound ForeignData item;
 * the holder argument is discarded.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.OfficerForeignHacAdapter;
import app.dialog.IntListener;
import app.hac.data.country.ForeignData;

// Click listener
public final class OfficerForeignHacRowClickListener implements View.OnClickListener {
    public final OfficerForeignHacAdapter $this_ForeignHacViewHolder$inlined;
    public final ForeignData $this_with;

    @Override
    public final void onClick(View it) {
        IntListener intListener = OfficerForeignHacRowClickListener.this.$this_ForeignHacViewHolder$inlined.presenter;
        // Nothing happens while presenter is null.
        if (intListener != null) {
            Integer num = OfficerForeignHacRowClickListener.this.$this_with.getId();
            // An item whose id is null makes checkNotNull throw, so the presenter never sees a
            // null id.
            Intrinsics.checkNotNull(num);
            intListener.onValue(num);
        }
    }

    public OfficerForeignHacRowClickListener(OfficerForeignHacAdapter adapter, OfficerForeignHacAdapter.ForeignHacViewHolder holder, ForeignData item) {
        $this_ForeignHacViewHolder$inlined = adapter;
        $this_with = item;
    }
}
