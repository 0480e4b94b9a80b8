/*
 * Deferred step that moves from HacFormIdActivity to the next form page. It closes the loader,
 * wraps the current health list in a DataHealtyNext and starts HacFormIdNext1Activity with it.
 */
package app.hac.callback;

import android.content.Intent;

import app.dialog.LoadingDialog;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext1Activity;
import com.mivavia.inahac.Model.Response.Hacnew.DataHealtyNext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses the loader and starts {@link HacFormIdNext1Activity} with the health data of the
 * current form passed as "data".
 */
@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class IdNextOpener extends Lambda<Unit> implements Function0<Unit> {
    // newdatas is read only when invoke runs, so its value at that moment is used, not its value
    // when the opener was built.
    public final HacFormIdActivity activity;
    public final LoadingDialog loader;

    public IdNextOpener(HacFormIdActivity activity, LoadingDialog loader) {
        super(0);
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public Unit invoke() {
        loader.dismiss();
        // When newdatas is null, DataHealtyNext is built with null and the next page gets no
        // health list.
        DataHealtyNext param = new DataHealtyNext(activity.newdatas != null ? activity.newdatas.getListhealty() : null);
        Intent i = new Intent(activity, HacFormIdNext1Activity.class);
        // For putExtra to accept DataHealtyNext, it must be Parcelable or Serializable.
        i.putExtra("data", param);
        // HacFormIdActivity is not finished, so Back from the next page returns to it.
        activity.startActivity(i);
        return Unit.INSTANCE;
    }
}
