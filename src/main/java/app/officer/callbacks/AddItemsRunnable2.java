package app.officer.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RestDataList;
import f0.p.c.g_2;

import java.util.List;

public final class AddItemsRunnable2 implements Runnable {
    public final List items;
    public final DomesticListCallback callback;

    public AddItemsRunnable2(List list, DomesticListCallback domesticListCallback, RestDataList restDataList) {
        this.items = list;
        this.callback = domesticListCallback;
    }

    @Override
    public final void run() {
        // Posted through runOnUiThread, so the list change and the adapter call happen on the UI
        // thread. The adapter call is skipped when adapter is null.
        List hacItems = callback.activity.hacItems;
        g_2.c((Object) hacItems);
        hacItems.addAll(items);
        RecyclerView.e adapter = callback.activity.adapter;
        if (adapter != null) {
            adapter.a_4.b();
        }
    }
}
