/*
 * Completion callback for a test-lab PDF download. It dismisses the loading dialog held in the
 * Ref, then either opens the file from the public Download directory or shows a failure message.
 * The file goes first to an external viewer, and to the in-app PdfViewActivity if no viewer
 * handles the intent. onSuccess does nothing with its data beyond the null check.
 */
package app.obdetec.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Obdetec.TestLabActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.TaskData;
import app.network.api.ResultCallback;

import java.io.File;

public final class TestLabDownloadCallback implements ResultCallback {
	
	/**
	 * By the time onFinished runs, ref's element must hold a LoadingDialog, or checkNotNull
	 * throws.
	 */
	public final TestLabActivity activity;public final Ref.ObjectRef ref; public final String fileName;

	@Override
	public void onFinished(boolean success) {
		Severity severity = Severity.DANGER;
		LoadingDialog loader = (LoadingDialog) this.ref.element;
		Intrinsics.checkNotNull(loader);
		loader.dismiss();

		if (success) {
			String title = this.activity.getString(R.string.obdetec_testlab_preview);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.obdetec_testlab_preview)");
			String path = this.fileName;
			// A null or empty file name counts as failure even when success is true, and shows the
			// same DANGER message as a failed download.
			if (!TextUtils.isEmpty(path)) {
				File pdfFile = new File(Environment.getExternalStoragePublicDirectory("Download"), path);
				Uri outputFileUri = Uri.fromFile(pdfFile);
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent.setDataAndType(outputFileUri, "application/pdf");
				// setFlags replaces any earlier flags with the read-permission grant, and addFlags
				// then adds clear-top on top of it.
				viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				try {
					this.activity.startActivity(viewIntent);
				} catch (ActivityNotFoundException e) {
					// No external PDF viewer, fall back to the in-app one
					Intent pdfIntent = new Intent(this.activity, PdfViewActivity.class);
					// The in-app viewer receives the file URI as a string inside AppUrlData, along
					// with type 1.
					AppUrlData urlData = new AppUrlData(title, null, outputFileUri.toString());
					pdfIntent.putExtra("data", urlData);
					pdfIntent.putExtra("type", 1);
					this.activity.startActivity(pdfIntent);
				}
			} else {
				AppFunc appFunc = this.activity.appFunc;
				if (appFunc != null) {
					AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.txt_bantuan_download_fail), severity, null, null, 12);
				}
			}
		} else {
			AppFunc appFunc = this.activity.appFunc;
			if (appFunc != null) {
				AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.txt_bantuan_download_fail), severity, null, null, 12);
			}
		}
	}

	@Override
	public void onSuccess(TaskData d) {
		Intrinsics.checkNotNullParameter(d, "d");
	}
	
	public TestLabDownloadCallback(TestLabActivity activity, Ref.ObjectRef ref, String fileName) {
		this.activity = activity;
		this.ref = ref;
		this.fileName = fileName;
	}
}
