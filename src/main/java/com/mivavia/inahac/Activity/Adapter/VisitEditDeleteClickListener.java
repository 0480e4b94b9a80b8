package com.mivavia.inahac.Activity.Adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.VisitEditAdapter;

public final class VisitEditDeleteClickListener implements View.OnClickListener {
    public final int $position;
    public final VisitEditAdapter this$0;

    @Override
    public final void onClick(View it) {
        Function2<Integer, Integer, Unit> function2 = this.this$0.clickHandler;
        Integer valueOf = Integer.valueOf(2);
        // Unlike the code 1 listeners, this sends the visit's id, looked up in items at click
        // time rather than the position.
        Integer num = this.this$0.items.get(this.$position).id;
        Intrinsics.checkNotNull(num);
        function2.invoke(valueOf, num);
    }

    public VisitEditDeleteClickListener(VisitEditAdapter adapter, int position) {
        this$0 = adapter;
        $position = position;
    }
}
