/*
 * Zero-argument callback that dismisses the loading dialog and opens HacFormEditNext1Activity. It
 * passes a DataEditNext built from HacFormEditActivity.editData as the "data" extra.
 */
package app.hac.callback;

import android.content.Intent;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;
import com.mivavia.inahac.Model.Response.Hacedit.DataEditNext;
import com.mivavia.inahac.Model.Response.Hacedit.Editdatas;

import app.dialog.LoadingDialog;

public final class NavigateToEditNext1Action extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final HacFormEditActivity receiver;
	public final LoadingDialog receiver2;

	@Override
	public kotlin.Unit invoke() {
		this.receiver2.dismiss();
		Editdatas editData = this.receiver.editData;
		// Each field is read behind its own null guard. When editData is null, all four
		// constructor arguments are null instead of the navigation failing.
		DataEditNext dataEditNext = new DataEditNext(editData != null ? editData.getId() : null,
				editData != null ? editData.getHac_no() : null,
				editData != null ? editData.getHealty() : null,
				editData != null ? editData.getListhealty() : null);
		Intent intent = new Intent(this.receiver, HacFormEditNext1Activity.class);
		intent.putExtra("data", dataEditNext);
		// HacFormEditActivity is not finished, so going back returns to it.
		this.receiver.startActivity(intent);
		return kotlin.Unit.INSTANCE;
	}

	public NavigateToEditNext1Action(HacFormEditActivity hacFormEditActivity, LoadingDialog loadingDialog) {
		super(0);
		this.receiver = hacFormEditActivity;
		this.receiver2 = loadingDialog;
	}
}
