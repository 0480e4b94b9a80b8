/*
 * Sends code 1 and the captured position to the adapter's clickHandler on each click, with no
 * check that the handler is set.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.VisitAdapter;

// Click listener
public final class VisitRowClickListener implements View.OnClickListener {
    public final VisitAdapter $this_with;
    public final int $position;

    @Override
    public final void onClick(View it) {
        this.$this_with.clickHandler.invoke(1, Integer.valueOf(VisitRowClickListener.this.$position));
    }

    public VisitRowClickListener(VisitAdapter adapter, int position) {
        $this_with = adapter;
        $position = position;
    }
}
