package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.VisitAdapter;

// Click listener
public final class AdapterVisit$onBindViewHolder$2 implements View.OnClickListener {
    public final VisitAdapter $this_with;
    public final int $position;

    @Override
    public final void onClick(View it) {
        // Uses the same code 1 and position as the first listener, so both views trigger identical
        // handling.
        this.$this_with.clickHandler.invoke(1, Integer.valueOf(AdapterVisit$onBindViewHolder$2.this.$position));
    }

    public AdapterVisit$onBindViewHolder$2(VisitAdapter adapter, int position) {
        $this_with = adapter;
        $position = position;
    }
}
