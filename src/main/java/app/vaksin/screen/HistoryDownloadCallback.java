/*
 * Handles the end of a vaccination-document download started from VaksinHistoryActivity. It
 * dismisses the loading dialog kept in a shared Ref.ObjectRef. It then opens the saved file as a
 * PDF preview on success, or shows a download-failed message on failure.
 */
package app.vaksin.screen;

import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;
import com.mivavia.inahac.Vaksinku.VaksinHistoryActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.TaskData;
import app.network.api.ResultCallback;

public final class HistoryDownloadCallback implements ResultCallback {

    public final VaksinHistoryActivity activity;
    /**
     * The holder must contain the LoadingDialog by the time onFinished runs; if the element is
     * null, checkNotNull throws before anything else happens.
     */
    public final Ref.ObjectRef state;
    public final String fileName;

    @Override
    public void onFinished(boolean success) {
        LoadingDialog dialog = (LoadingDialog)this.state.element;
        Intrinsics.checkNotNull(dialog);
        // The dismiss comes before the branch, so the dialog closes whether or not the download
        // worked.
        dialog.dismiss();
        if (success) {
            VaksinHistoryActivity historyActivity = this.activity;
            String title = historyActivity.getString(R.string.vaksinku_vaksin_preview);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.vaksinku_vaksin_preview)");
            // The file name is passed unchanged to openPdf, together with the localized preview
            // title.
            historyActivity.openPdf(title, this.fileName);
        } else {
            AppFunc appFunc = this.activity.appFunc;
            // When appFunc is null, the failure message is skipped without any other notice.
            if (appFunc != null) {
                AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.txt_bantuan_download_fail), Severity.DANGER, null, null, 12);
            }
        }

    }

    @Override
    public void onSuccess(TaskData taskData) {
        // Apart from rejecting a null TaskData, this callback does nothing here.
        Intrinsics.checkNotNullParameter(taskData, "d");
    }

    public HistoryDownloadCallback(VaksinHistoryActivity activity, Ref.ObjectRef state, String fileName) {
        this.activity = activity;
        this.state = state;
        this.fileName = fileName;
    }
}
