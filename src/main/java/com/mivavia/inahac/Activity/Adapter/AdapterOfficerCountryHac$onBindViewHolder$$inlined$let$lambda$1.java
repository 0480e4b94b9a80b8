package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.OfficerCountryHacAdapter;
import app.dialog.IntListener;
import app.hac.data.country.CountryListData;

// Click listener
public final class AdapterOfficerCountryHac$onBindViewHolder$$inlined$let$lambda$1 implements View.OnClickListener {
    /**
     * Despite its name, this is the adapter. Only the adapter and item are kept; the holder and
     * position arguments are dropped.
     */
    public final OfficerCountryHacAdapter $this_CountryHacViewHolder$inlined;
    public final CountryListData $this_with;

    @Override
    public final void onClick(View it) {
        // Only the adapter's presenter receives the click, and nothing is sent while it is null.
        IntListener intListener = AdapterOfficerCountryHac$onBindViewHolder$$inlined$let$lambda$1.this.$this_CountryHacViewHolder$inlined.presenter;
        if (intListener != null) {
            // Sends the item's id rather than a position.
            Integer num = AdapterOfficerCountryHac$onBindViewHolder$$inlined$let$lambda$1.this.$this_with.getId();
            Intrinsics.checkNotNull(num);
            intListener.onValue(num);
        }
    }

    public AdapterOfficerCountryHac$onBindViewHolder$$inlined$let$lambda$1(OfficerCountryHacAdapter adapter, OfficerCountryHacAdapter.CountryHacViewHolder holder, int position, CountryListData item) {
        $this_CountryHacViewHolder$inlined = adapter;
        $this_with = item;
    }
}
