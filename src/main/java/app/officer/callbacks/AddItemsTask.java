package app.officer.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RestDataList;

import java.util.List;

/**
 * Adds paginated items to the HAC list and notifies adapter.
 */
public final class AddItemsTask implements Runnable {
    public final List items;
    public final HacCountryPageHandler parent;

    /**
     * The response argument is not kept; only the parsed items are used.
     */
    public AddItemsTask(List items, HacCountryPageHandler parent, RestDataList s) {
        this.items = items;
        this.parent = parent;
    }

    @Override
    public final void run() {
        List hcl = parent.activity.hacList;
        // Items are appended, never replaced, so earlier pages stay in the list. hacList must
        // already exist.
        hcl.addAll(items);

        RecyclerView.Adapter adapter = parent.activity.hacAdapter;
        if (adapter != null) {
            // Send notification to the adapter
            adapter.notifyDataSetChanged();
        }
    }
}
