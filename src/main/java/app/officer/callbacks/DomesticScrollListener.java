/*
 * Scroll listener that asks the REST client for the next domestic HAC page once the end of the
 * loaded items is on screen. The activity's firstLoad flag gates requests: it must be true to send
 * a request, and it is cleared before each one. DomesticListCallback sets it back to true on
 * failure.
 */
package app.officer.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.inahac.Activity.Officer.OfficerHacDomesticActivity;

import app.network.api.RestClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener scroll daftar HAC domestik: memuat halaman berikutnya saat mendekati akhir daftar.
 */
public final class DomesticScrollListener extends RecyclerView.OnScrollListener {

    public final OfficerHacDomesticActivity activity;
    public final LinearLayoutManager layoutManager;

    public DomesticScrollListener(OfficerHacDomesticActivity activity,
                                  LinearLayoutManager layoutManager) {
        super();
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int childCount = this.layoutManager.getChildCount();
        int itemCount = this.layoutManager.getItemCount();
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        OfficerHacDomesticActivity activity = this.activity;
        boolean firstLoad = activity.firstLoad;
        // The condition holds when the last adapter item is visible. For example, 5 children shown
        // from position 15 with 20 items gives 5 + 15 = 20 >= 20.
        if (firstLoad && childCount + firstVisible >= itemCount) {
            int totalCount = activity.totalCount;
            // No request is made once either the adapter's item count or loadedCount has reached
            // totalCount.
            if (itemCount < totalCount
                    && firstLoad
                    && activity.loadedCount < totalCount) {
                // The path holds the offset and then the page size. For example, loadedCount 20
                // and pageLimit 10 give inspect/listhacdomestic/20/10.
                String path = "inspect/listhacdomestic/" + activity.loadedCount
                        + '/' + activity.pageLimit;
                activity.firstLoad = false;
                activity.setRefreshing(true);
                RestClient client = RestClient.EMPTY;
                RestClient.getRestVendor(path, new DomesticListCallback(activity));
            }
        }
    }
}
