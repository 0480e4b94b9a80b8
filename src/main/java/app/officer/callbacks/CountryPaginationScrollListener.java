/*
 * Watches the country list's scroll position. When the last loaded row is on screen and the server
 * has more rows, it builds the next page URL from the activity's offset and page size and hands
 * the reply to HacCountryPageHandler. The activity's initialLoad flag acts as a lock: it is
 * cleared before the request, so later scroll events do not send duplicates.
 */
package app.officer.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.RestClient;

import com.mivavia.inahac.Activity.Officer.OfficerCountryHacActivity;

/**
 * Loads the next page of HAC countries when the list is scrolled to its end.
 */
public final class CountryPaginationScrollListener extends RecyclerView.OnScrollListener {
    public final OfficerCountryHacActivity activity;
    public final LinearLayoutManager layoutManager;

    public CountryPaginationScrollListener(OfficerCountryHacActivity activity,
                                           LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Child count plus the first visible position reaching the item count means the end of the
        // list is on screen: 10 children from position 40 with 50 items gives 50 >= 50.
        int first = layoutManager.getChildCount();
        int total = layoutManager.getItemCount();
        int visible = layoutManager.findFirstVisibleItemPosition();

        if (activity.initialLoad &&
                (first + visible) >= total &&
                total < activity.totalCount &&
                activity.initialLoad &&
                activity.loadedCount < activity.totalCount) {

            String reqUrl = activity.requestUrl + activity.loadedCount + "/" + activity.pageLimit;

            activity.initialLoad = false;
            activity.setRefreshing(true);

            // REQUEST NEXT PAGE
            RestClient.getRestVendor(reqUrl,
                    new HacCountryPageHandler(activity));
        }
    }
}
