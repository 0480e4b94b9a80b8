/*
 * Runnable that PublicationResponseHandler posts after handling a response; it reaches the
 * activity through that handler's field and switches the refresh indicator off.
 */
package app.support.assistance;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanPublikasiActivity;

public final class PublicationHideTask implements Runnable {
    public final PublicationResponseHandler response;

    @Override
    public final void run() {
        BantuanPublikasiActivity activity = response.activity;
        int defaultValue = BantuanPublikasiActivity.DEFAULT_VALUE;
        activity.showRefresh(false);
    }

    public PublicationHideTask(PublicationResponseHandler response) {
        this.response = response;
    }
}
