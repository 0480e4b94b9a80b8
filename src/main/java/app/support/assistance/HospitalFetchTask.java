/*
 * Starts the hospital-list load for a BantuanRumahSakitActivity: switches its refresh indicator
 * on, then requests "support/placelistrumahsakit/" through RestClient with a
 * HospitalResponseHandler, which updates the screen and later switches the indicator off.
 */
package app.support.assistance;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanRumahSakitActivity;

import app.network.api.RestClient;

public final class HospitalFetchTask implements Runnable {
    public final BantuanRumahSakitActivity activity;

    @Override
    public final void run() {
        int defaultValue = BantuanRumahSakitActivity.DEFAULT_VALUE;
        activity.showRefresh(true);
        RestClient restClient = RestClient.EMPTY;
        RestClient.getRest("support/placelistrumahsakit/", new HospitalResponseHandler(activity));
    }

    public HospitalFetchTask(BantuanRumahSakitActivity activity) {
        this.activity = activity;
    }
}
