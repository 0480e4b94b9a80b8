/*
 * Runnable that DomesticListCallback passes to the UI thread. It appends one page of parsed items
 * to the activity's shared hacItems list, then refreshes the adapter so the RecyclerView shows
 * them.
 */
package app.officer.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RestDataList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DomesticAddItemsRunnable implements Runnable {
    public final List items;
    public final DomesticListCallback callback;

    public DomesticAddItemsRunnable(List list, DomesticListCallback domesticListCallback, RestDataList restDataList) {
        this.items = list;
        this.callback = domesticListCallback;
    }

    @Override
    public final void run() {
        List hacItems = callback.activity.hacItems;
        // Throws if the activity's list was never created, so the list must exist before any page
        // arrives.
        Intrinsics.checkNotNull((Object) hacItems);
        hacItems.addAll(items);
        RecyclerView.Adapter adapter = callback.activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
