/*
 * Starts the assistant-list load for a BantuanInfoActivity: switches its refresh indicator on,
 * then requests "support/assistentlist/" through RestClient with an AssistantResponseHandler,
 * which updates the screen and later switches the indicator off.
 */
package app.support.assistance;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanInfoActivity;

import app.network.api.RestClient;

public final class AssistantFetchTask implements Runnable {
    public final BantuanInfoActivity activity;

    @Override
    public final void run() {
        int noValue = BantuanInfoActivity.NO_VALUE;
        activity.setRefreshing(true);
        RestClient restClient = RestClient.EMPTY;
        RestClient.getRest("support/assistentlist/", new AssistantResponseHandler(activity));
    }

    public AssistantFetchTask(BantuanInfoActivity activity) {
        this.activity = activity;
    }
}
