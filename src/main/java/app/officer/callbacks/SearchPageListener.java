/*
 * Opens one picked search result. It builds a view-data path from the picked value and the
 * activity's session key, then shows a loading dialog. It then sends a GET whose reply goes to a
 * SearchResponseHandler that holds both the dialog and this listener.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;
import com.mivavia.inahac.R;

import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.network.api.RestClient;

public final class SearchPageListener implements IntListener {
    public final OfficerSearchActivity activity;

    public SearchPageListener(OfficerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        LoadingDialog loadingDialog = new LoadingDialog();
        // Example: value 42 with session key k gives "puller/inspectandro/hacpullviewdata/42/k".
        String url = "puller/inspectandro/hacpullviewdata/"
                + value + "/" + activity.sessionKey;
        loadingDialog.show(activity,
                true, 1,
                activity.getString(R.string.app_loading), false, null);
        RestClient.getRest(url, new SearchResponseHandler(loadingDialog, this));
    }
}
