package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import f0.k;
import f0.p.b.p;
import f0.p.c.g_2;

import app.adapter.VisitEditAdapter;

public final class AdapterVisitEdit$onBindViewHolder$3 implements View.OnClickListener {
    public final int $position;
    public final VisitEditAdapter this$0;

    @Override
    public final void onClick(View it) {
        p<Integer, Integer, k> function2 = this.this$0.clickHandler;
        Integer valueOf = Integer.valueOf(2);
        // Unlike the code 1 listeners, this sends the visit's id, looked up in visits at click
        // time rather than the position.
        Integer num = this.this$0.visits.get(this.$position).id;
        g_2.c(num);
        function2.b(valueOf, num);
    }

    public AdapterVisitEdit$onBindViewHolder$3(VisitEditAdapter adapter, int position) {
        this$0 = adapter;
        $position = position;
    }
}
