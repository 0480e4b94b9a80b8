/*
 * Zero-argument callback that dismisses the loading dialog and starts HacFormIdEditNextActivity. A
 * DataEditNext copied from HacFormIdEditActivity.editData travels in the "data" extra.
 */
package app.hac.callback;

import android.content.Intent;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;
import com.mivavia.inahac.Model.Response.Hacedit.DataEditNext;
import com.mivavia.inahac.Model.Response.Hacedit.Editdatas;

import app.dialog.LoadingDialog;

public final class NavigateToEditNextAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final HacFormIdEditActivity receiver;
	public final LoadingDialog receiver2;

	@Override
	public kotlin.Unit invoke() {
		this.receiver2.dismiss();
		Editdatas editData = this.receiver.editData;
		// Every field has its own null check. A null editData still yields a DataEditNext, with
		// id, hac_no, healty and listhealty all null.
		DataEditNext dataEditNext = new DataEditNext(editData != null ? editData.getId() : null,
				editData != null ? editData.getHac_no() : null,
				editData != null ? editData.getHealty() : null,
				editData != null ? editData.getListhealty() : null);
		Intent intent = new Intent(this.receiver, HacFormIdEditNextActivity.class);
		intent.putExtra("data", dataEditNext);
		// The current activity stays open, so back navigation returns to the edit form.
		this.receiver.startActivity(intent);
		return kotlin.Unit.INSTANCE;
	}

	public NavigateToEditNextAction(HacFormIdEditActivity hacFormIdEditActivity, LoadingDialog loadingDialog) {
		super(0);
		this.receiver = hacFormIdEditActivity;
		this.receiver2 = loadingDialog;
	}
}
