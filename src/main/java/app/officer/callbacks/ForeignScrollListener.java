/*
 * Scroll listener for the foreign HAC list that asks the REST client for the next page when the
 * last loaded item comes into view. The reply goes to HacForeignResponseHandler. The activity's
 * autoLoad flag gates requests: it must be true to send a request, and it is set false before each
 * one. No further page is requested until something sets it true again.
 */
package app.officer.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.inahac.Activity.Officer.OfficerHacForegnActivity;

import app.network.api.RestClient;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener scroll daftar HAC foreign: memuat halaman berikutnya saat mendekati akhir daftar.
 */
public final class ForeignScrollListener extends RecyclerView.OnScrollListener {

    public final OfficerHacForegnActivity activity;
    public final LinearLayoutManager layoutManager;

    public ForeignScrollListener(OfficerHacForegnActivity activity,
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
        OfficerHacForegnActivity activity = this.activity;
        boolean autoLoad = activity.autoLoad;
        // For example, 4 children shown from position 26 with 30 items gives 4 + 26 = 30, which
        // reaches the end, so a load is considered.
        if (autoLoad && childCount + firstVisible >= itemCount) {
            int totalCount = activity.totalCount;
            if (itemCount < totalCount
                    && autoLoad
                    && activity.loadedCount < totalCount) {
                // The path holds the offset and then the page size. For example, loadedCount 30
                // and pageLimit 15 give inspect/listhacforegn/30/15.
                String path = AppUtils.newBuilder("inspect/listhacforegn/")
                        .append(activity.loadedCount)
                        .append('/')
                        .append(activity.pageLimit)
                        .toString();
                activity.autoLoad = false;
                activity.setRefreshing(true);
                RestClient client = RestClient.EMPTY;
                RestClient.getRestVendor(path, new HacForeignResponseHandler(activity));
            }
        }
    }
}
