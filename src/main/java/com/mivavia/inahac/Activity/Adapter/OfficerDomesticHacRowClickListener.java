/*
 * Sends the bound DomesticData item's id, not a position, to the adapter's presenter field when
 * its row is clicked; the holder argument is not kept.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.OfficerDomesticHacAdapter;
import app.dialog.IntListener;
import app.hac.data.country.DomesticData;

// Click listener
public final class OfficerDomesticHacRowClickListener implements View.OnClickListener {
    public final OfficerDomesticHacAdapter $this_DomesticHacViewHolder$inlined;
    public final DomesticData $this_with;

    @Override
    public final void onClick(View it) {
        IntListener intListener = OfficerDomesticHacRowClickListener.this.$this_DomesticHacViewHolder$inlined.presenter;
        if (intListener != null) {
            Integer num = OfficerDomesticHacRowClickListener.this.$this_with.getId();
            // checkNotNull throws a NullPointerException for an item without an id, so that row's
            // click fails rather than reaching the presenter.
            Intrinsics.checkNotNull(num);
            intListener.onValue(num);
        }
    }

    public OfficerDomesticHacRowClickListener(OfficerDomesticHacAdapter adapter, OfficerDomesticHacAdapter.DomesticHacViewHolder holder, DomesticData item) {
        $this_DomesticHacViewHolder$inlined = adapter;
        $this_with = item;
    }
}
