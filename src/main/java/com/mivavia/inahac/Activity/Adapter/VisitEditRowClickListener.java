/*
 * Calls the VisitEditAdapter's clickHandler with code 1 and the position fixed at construction;
 * the code 2 listener for this adapter sends an id instead.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.VisitEditAdapter;

// Click listener
public final class VisitEditRowClickListener implements View.OnClickListener {
    public final int $position;
    public final VisitEditAdapter this$0;

    @Override
    public final void onClick(View it) {
        this.this$0.clickHandler.invoke(1, Integer.valueOf(this.$position));
    }

    public VisitEditRowClickListener(VisitEditAdapter adapter, int position) {
        this$0 = adapter;
        $position = position;
    }
}
