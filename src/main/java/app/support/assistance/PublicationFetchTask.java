/*
 * Starts the publication-list load for a BantuanPublikasiActivity: switches its refresh indicator
 * on, then requests "support/supportpublicationlist/" through RestClient with a
 * PublicationResponseHandler, which updates the screen and later switches the indicator off.
 */
package app.support.assistance;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanPublikasiActivity;

import app.network.api.RestClient;

public final class PublicationFetchTask implements Runnable {
    public final BantuanPublikasiActivity activity;

    @Override
    public final void run() {
        int defaultValue = BantuanPublikasiActivity.DEFAULT_VALUE;
        activity.showRefresh(true);
        RestClient restClient = RestClient.EMPTY;
        RestClient.getRest("support/supportpublicationlist/", new PublicationResponseHandler(activity));
    }

    public PublicationFetchTask(BantuanPublikasiActivity activity) {
        this.activity = activity;
    }
}
