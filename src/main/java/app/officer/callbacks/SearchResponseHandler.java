package app.officer.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.hac.data.view.ViewData;
import app.model.RestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the reply for one search result. Every branch dismisses the loader.
 */
public final class SearchResponseHandler extends Lambda implements Function2<Integer, RestData, Unit> {

    public SearchResponseHandler(LoadingDialog loadingDialog, SearchPageListener owner) {
        super(2);
        this.loadingDialog = loadingDialog;
        this.owner = owner;
    }

    public final LoadingDialog loadingDialog;
    public final SearchPageListener owner;

    @Override
    public Unit invoke(Integer httpCode, RestData result) {
        RestData rst = result;
        switch (httpCode) {
            case 200: {
                loadingDialog.dismiss();
                if (owner.activity.loadingHelper != null) {
                    owner.activity.loadingHelper.touchStamp();
                }
                // The whole reply is re-read as ViewData. Its datas go to the view screen with
                // "isview" set to true.
                ViewData viedata = rst != null ? new Gson().fromJson(
                        new Gson().toJson(rst), ViewData.class) : null;

                Activity act = owner.activity;
                Intent intent = new Intent(act, ViewHacActivity.class);
                intent.putExtra("isview", true);
                intent.putExtra("data", viedata.getDatas());
                act.startActivity(intent);
                // The transition has to follow startActivity directly to apply to this switch.
                act.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
                break;
            }
            // 401 means the request was not authorised. It is reported with the not-logged-in
            // warning.
            case 401: {
                loadingDialog.dismiss();
                if (owner.activity.appFunctions != null) {
                    AppFunc.showAlert(owner.activity.appFunctions, owner.activity.getString(
                            R.string.app_not_login), Severity.WARNING, null, null, 12);
                }
                break;
            }
            // Any other code shows the generic server failure. Here the loader is dismissed after
            // the alert rather than before it.
            default: {
                if (owner.activity.appFunctions != null) {
                    AppFunc.showAlert(owner.activity.appFunctions, owner.activity.getString(
                            R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
                loadingDialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
