/*
 * Forwards a row click to the adapter's presenter field as the id of the bound FoundedData item;
 * the holder argument is not stored.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.OfficerSearchHacAdapter;
import app.dialog.IntListener;
import app.hac.data.country.FoundedData;

// Click listener
public final class OfficerSearchHacRowClickListener implements View.OnClickListener {
    public final OfficerSearchHacAdapter $this_SearchHacViewHolder$inlined;
    public final FoundedData $this_with;

    @Override
    public final void onClick(View it) {
        IntListener intListener = OfficerSearchHacRowClickListener.this.$this_SearchHacViewHolder$inlined.presenter;
        // The presenter is read at click time, and a null one makes the click a no-op.
        if (intListener != null) {
            Integer num = OfficerSearchHacRowClickListener.this.$this_with.getId();
            // A missing id throws rather than passing null on.
            Intrinsics.checkNotNull(num);
            intListener.onValue(num);
        }
    }

    public OfficerSearchHacRowClickListener(OfficerSearchHacAdapter adapter, OfficerSearchHacAdapter.SearchHacViewHolder holder, FoundedData item) {
        $this_SearchHacViewHolder$inlined = adapter;
        $this_with = item;
    }
}
