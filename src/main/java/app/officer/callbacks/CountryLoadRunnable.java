/*
 * Starts a country list load: it marks the activity as refreshing, then sends a GET to the
 * activity's requestUrl. A CountryResponseHandler for the same activity receives the reply.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerCountryActivity;

import app.network.api.RestClient;

public final class CountryLoadRunnable implements Runnable {
    public final OfficerCountryActivity activity;

    public CountryLoadRunnable(OfficerCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setRefreshing(true);
        RestClient.getRest(activity.requestUrl,
                new CountryResponseHandler(activity));
    }
}
