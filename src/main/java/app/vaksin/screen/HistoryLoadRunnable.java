/*
 * Starts a reload of the vaccination history. It marks the activity as refreshing, then requests
 * the vaksinlist endpoint and hands the result to HistoryResponseHandler.
 */
package app.vaksin.screen;

import com.mivavia.inahac.Vaksinku.VaksinHistoryActivity;

import app.network.api.VendorClient;

public final class HistoryLoadRunnable implements Runnable {

    public final VaksinHistoryActivity activity;

    @Override
    public final void run() {
        VaksinHistoryActivity historyActivity = this.activity;
        historyActivity.setRefreshing(true);
        VendorClient.EMPTY.fetchVendor("puller/v2/vaksinlist", new HistoryResponseHandler(historyActivity));
    }

    public HistoryLoadRunnable(VaksinHistoryActivity activity) {
        this.activity = activity;
    }
}
