/*
 * Calls the adapter's clickHandler with code 1 and the captured position, the same pair
 * VisitRowClickListener sends.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.VisitAdapter;

// Click listener
public final class VisitCountryClickListener implements View.OnClickListener {
    public final VisitAdapter $this_with;
    public final int $position;

    @Override
    public final void onClick(View it) {
        // There is no null check here, so clickHandler must be set before any click.
        this.$this_with.clickHandler.invoke(1, Integer.valueOf(VisitCountryClickListener.this.$position));
    }

    public VisitCountryClickListener(VisitAdapter adapter, int position) {
        $this_with = adapter;
        $position = position;
    }
}
