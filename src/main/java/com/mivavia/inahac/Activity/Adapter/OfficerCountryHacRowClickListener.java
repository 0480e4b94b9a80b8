/*
 * Sends the id of the bound CountryListData item to the adapter's presenter field when its row is
 * clicked. The holder and position constructor arguments are not stored, so the position plays no
 * part.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.OfficerCountryHacAdapter;
import app.dialog.IntListener;
import app.hac.data.country.CountryListData;

// Click listener
public final class OfficerCountryHacRowClickListener implements View.OnClickListener {
    public final OfficerCountryHacAdapter $this_CountryHacViewHolder$inlined;
    public final CountryListData $this_with;

    @Override
    public final void onClick(View it) {
        IntListener intListener = OfficerCountryHacRowClickListener.this.$this_CountryHacViewHolder$inlined.presenter;
        // With no presenter set, the click has no effect.
        if (intListener != null) {
            Integer num = OfficerCountryHacRowClickListener.this.$this_with.getId();
            // A null id throws here instead of reaching the presenter.
            Intrinsics.checkNotNull(num);
            intListener.onValue(num);
        }
    }

    public OfficerCountryHacRowClickListener(OfficerCountryHacAdapter adapter, OfficerCountryHacAdapter.CountryHacViewHolder holder, int position, CountryListData item) {
        $this_CountryHacViewHolder$inlined = adapter;
        $this_with = item;
    }
}
