package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.VisitAdapter;

// Click listener
public final class AdapterVisit$onBindViewHolder$1 implements View.OnClickListener {
    public final VisitAdapter $this_with;
    public final int $position;

    @Override
    public final void onClick(View it) {
        // Sends code 1 with the boxed bound position. The second listener on this adapter sends
        // the same code.
        this.$this_with.clickHandler.invoke(1, Integer.valueOf(AdapterVisit$onBindViewHolder$1.this.$position));
    }

    public AdapterVisit$onBindViewHolder$1(VisitAdapter adapter, int position) {
        $this_with = adapter;
        $position = position;
    }
}
