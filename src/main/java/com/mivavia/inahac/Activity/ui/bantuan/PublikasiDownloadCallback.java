/*
 * Completion listener for a publication download, registered through DownloadTask.setDoneListener
 * with the source URL, target file URI and tapped list position. onFinished always dismisses the
 * host's loadingDialog first, which must be non-null or requireNonNull throws. A true argument
 * opens the file through openPublication under the item's name; false shows the download-failure
 * message if appFunc is still set. onSuccess does nothing.
 */
package com.mivavia.inahac.Activity.ui.bantuan;

import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.TaskData;
import app.network.api.ResultCallback;

import java.net.URI;
import java.util.Objects;

public final class PublikasiDownloadCallback implements ResultCallback {

    public final String url;
    public final URI uri;
    public final BantuanPublikasiActivity hostActivity;
    /**
     * Captured at tap time, so the name comes from whatever publikasiList holds at this position
     * when the download ends.
     */
    public final int position;


    public PublikasiDownloadCallback(String url, URI uri, BantuanPublikasiActivity hostActivity, int position) {
        this.url = url;
        this.uri = uri;
        this.hostActivity = hostActivity;
        this.position = position;
    }

    @Override
    public void onFinished(boolean danger) {
        LoadingDialog loadingDialog = hostActivity.loadingDialog;
        Objects.requireNonNull(loadingDialog);
        loadingDialog.dismiss();
        // Despite the parameter's name, true is the branch that opens the downloaded file.
        if (danger) {
            BantuanPublikasiActivity activity = hostActivity;
            String msg = activity.publikasiList
                    .get(position).getNama();
            Objects.requireNonNull(msg);
            // The file URI string becomes the filepath, which is never empty, so openPublication
            // launches the viewer rather than its failure message.
            String filepath = uri.toString();
            activity.openPublication(msg, url, filepath);
        } else {
            AppFunc appFunc = hostActivity.appFunc;
            if (appFunc != null) {
                AppFunc.userMsgDefaults(appFunc, hostActivity.getString(R.string.txt_bantuan_download_fail), Severity.DANGER, null, null, 12);
            }
        }

    }

    @Override
    public void onSuccess(TaskData taskData) {
    }
}
