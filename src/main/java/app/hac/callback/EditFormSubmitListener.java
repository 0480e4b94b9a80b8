package app.hac.callback;

import android.widget.EditText;

import com.afollestad.vvalidator.form.FormResult;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditActivity;
import com.mivavia.inahac.Model.Response.Hacedit.Editdatas;
import com.mivavia.inahac.R;

import java.util.ArrayList;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.health.post.TravelerPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Submit of HacFormIdEditActivity, run once every field passed its rules: the edited domestic card
 * (its record id, the fields on the form, and from the loaded record what the form does not show:
 * citizenship, address, origin) is kept as the draft TravelerPost in SessionStore.data, and
 * NavigateToEditNextAction opens the symptoms step behind a loader 1 second later.
 */
public final class EditFormSubmitListener extends Lambda<Unit> implements Function1<FormResult, Unit> {
    public final HacFormIdEditActivity activity;

    public EditFormSubmitListener(HacFormIdEditActivity activity) {
        super(1);
        this.activity = activity;
    }

    private String text(int id) {
        return ((EditText) activity._$_findCachedViewById(id)).getText().toString().trim();
    }

    @Override
    public Unit invoke(FormResult result) {
        Editdatas data = activity.editData;
        TravelerPost post = new TravelerPost(data != null ? data.getId() : null, null,
                text(R.id.edt_form_fname), text(R.id.edt_form_lname), Integer.valueOf(text(R.id.edt_form_age)),
                activity.gender, data != null ? data.getKebangsaan() : null, text(R.id.edt_form_passport),
                data != null ? data.getIna_address() : null, text(R.id.edt_form_phone),
                AppUtils.Companion.toSQLTime(activity.arrivalMillis), data != null ? data.getForeigncountry() : null,
                activity.vehicleName, text(R.id.edt_form_vehicle_no), text(R.id.edt_form_seat_no),
                new ArrayList<>(), null);
        if (activity.prefs != null) {
            activity.prefs.setData(new Gson().toJson(post));
        }
        LoadingDialog loader = new LoadingDialog();
        loader.show(activity, true, 1, activity.getString(R.string.app_loading), false, null);
        AppUtils.Companion.makedelaySecond(1, new NavigateToEditNextAction(activity, loader));
        return Unit.INSTANCE;
    }
}
