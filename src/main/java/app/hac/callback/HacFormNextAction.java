/*
 * Kotlin () -> Unit callback that ends a loading step on HacFormActivity and moves to
 * HacFormNext1Activity, carrying the activity's current health list forward as a DataHealtyNext
 * extra.
 */
package app.hac.callback;

import android.content.Intent;

import app.dialog.LoadingDialog;
import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormNext1Activity;
import com.mivavia.inahac.Model.Response.Hacnew.DataHealtyNext;
import com.mivavia.inahac.Model.Response.Hacnew.Newdatas;

public final class HacFormNextAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final HacFormActivity activity;
    public final LoadingDialog loadingDialog;

    public HacFormNextAction(HacFormActivity activity, LoadingDialog loadingDialog) {

        super(0);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public kotlin.Unit invoke() {
        // The dialog is closed before navigation, so it closes whether or not the list is present.
        this.loadingDialog.dismiss();
        Newdatas hacData = activity.newData;
        // A null newData still yields a DataHealtyNext holding a null list, so the next screen
        // always receives a "data" extra.
        DataHealtyNext data = new DataHealtyNext(hacData != null ? hacData.getListhealty() : null);
        Intent intent = new Intent(this.activity, HacFormNext1Activity.class);
        intent.putExtra("data", data);

        this.activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
