/*
 * Starts a reload of the test-lab list. It marks the activity as refreshing, then requests the
 * alltestlab endpoint and hands the result to TestLabResponseHandler.
 */
package app.vaksin.screen;

import com.mivavia.inahac.Vaksinku.VaksinTestLabActivity;

import app.network.api.VendorClient;

public final class TestLabLoadRunnable implements Runnable {

    public final VaksinTestLabActivity activity;

    @Override
    public final void run() {
        VaksinTestLabActivity testLabActivity = this.activity;
        testLabActivity.setRefreshing(true);
        VendorClient.EMPTY.fetchVendor("puller/v2/alltestlab", new TestLabResponseHandler(testLabActivity));
    }

    public TestLabLoadRunnable(VaksinTestLabActivity activity) {
        this.activity = activity;
    }
}
