/*
 * Calls the adapter's clickHandler with code 2 and the captured position, so the handler tells
 * this action apart from the code 1 clicks by the first argument.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.VisitAdapter;

// Click listener
public final class VisitDeleteClickListener implements View.OnClickListener {
    public final VisitAdapter $this_with;
    public final int $position;

    @Override
    public final void onClick(View it) {
        this.$this_with.clickHandler.invoke(2, Integer.valueOf(VisitDeleteClickListener.this.$position));
    }

    public VisitDeleteClickListener(VisitAdapter adapter, int position) {
        $this_with = adapter;
        $position = position;
    }
}
