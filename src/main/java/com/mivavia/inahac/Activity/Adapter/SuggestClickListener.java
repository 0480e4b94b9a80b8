/*
 * On click, passes the suggestion string captured at construction to the adapter's callback.
 */
package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import app.adapter.SearchSuggestAdapter;

// Inline click listener
public final class SuggestClickListener implements View.OnClickListener {
    public final SearchSuggestAdapter $holder;
    public final String $s;

    @Override
    public final void onClick(View it) {
        // callback is invoked without a null check, so it has to be set before a row is clicked.
        this.$holder.callback.invoke(this.$s);
    }

    public SuggestClickListener(SearchSuggestAdapter adapter, String suggestion) {
        $holder = adapter;
        $s = suggestion;
    }
}
