/*
 * Appends one page of decoded items to the host activity's shared list, then asks the adapter to
 * redraw if one exists. HacForeignResponseHandler builds this runnable and posts it with
 * runOnUiThread.
 */
package app.officer.callbacks;

import app.model.RestDataList;

import java.util.List;

public final class AddItemsRunnable implements Runnable {
    public final List items;
    public final HacForeignResponseHandler owner;

    public AddItemsRunnable(List list, HacForeignResponseHandler owner, RestDataList response) {
        this.items = list;
        this.owner = owner;
    }

    @Override
    public final void run() {
        List hacForegnList = owner.activity.hacForegnList;
        hacForegnList.addAll(items);
        if (owner.activity.adapter != null) {
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}
