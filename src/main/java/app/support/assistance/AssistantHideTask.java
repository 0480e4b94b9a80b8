/*
 * Runnable that AssistantResponseHandler posts after handling a response; it reaches the activity
 * through that handler's field and switches the refresh indicator off.
 */
package app.support.assistance;

import com.mivavia.inahac.Activity.ui.bantuan.BantuanInfoActivity;

public final class AssistantHideTask implements Runnable {
    public final AssistantResponseHandler response;

    @Override
    public final void run() {
        BantuanInfoActivity activity = response.activity;
        int noValue = BantuanInfoActivity.NO_VALUE;
        activity.setRefreshing(false);
    }

    public AssistantHideTask(AssistantResponseHandler response) {
        this.response = response;
    }
}
