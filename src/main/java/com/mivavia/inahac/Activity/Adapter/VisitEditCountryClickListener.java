/*
 * Forwards a click on a VisitEditAdapter row view to that adapter's clickHandler, as code 1 with
 * the position captured at construction.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.VisitEditAdapter;

public final class VisitEditCountryClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so a click reports the position from bind time.
     */
    public final int $position;
    public final VisitEditAdapter this$0;

    @Override
    public final void onClick(View it) {
        // Identical to the first listener: sends code 1 with the captured position.
        this.this$0.clickHandler.invoke(1, Integer.valueOf(this.$position));
    }

    public VisitEditCountryClickListener(VisitEditAdapter adapter, int position) {
        this$0 = adapter;
        $position = position;
    }
}
