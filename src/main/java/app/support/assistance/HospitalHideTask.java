/*
 * Runnable that HospitalResponseHandler posts once a response is handled; it reaches the activity
 * through that handler's field and switches the refresh indicator off.
 */
package app.support.assistance;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanRumahSakitActivity;

public final class HospitalHideTask implements Runnable {
    public final HospitalResponseHandler response;

    @Override
    public final void run() {
        BantuanRumahSakitActivity activity = response.activity;
        int defaultValue = BantuanRumahSakitActivity.DEFAULT_VALUE;
        activity.showRefresh(false);
    }

    public HospitalHideTask(HospitalResponseHandler response) {
        this.response = response;
    }
}
