/*
 * Starts a test-lab list reload: it switches on the activity's refreshing state, then requests the
 * alltestlab endpoint, and TestLabResponseHandler receives the result for the same activity.
 */
package app.obdetec.actions;

import com.mivavia.inahac.Obdetec.TestLabActivity;

import app.network.api.VendorClient;

public final class TestLabLoadRunnable implements Runnable {

	public final TestLabActivity activity;

	@Override
	public final void run() {
		TestLabActivity testLabActivity = this.activity;
		testLabActivity.setRefreshingState(true);
		VendorClient.EMPTY.fetchVendor("puller/v1/alltestlab", new TestLabResponseHandler(testLabActivity));
	}

	public TestLabLoadRunnable(TestLabActivity activity) {
		this.activity = activity;
	}
}
