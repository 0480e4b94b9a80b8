package app.core.common.activity.ui.visitor;

import android.widget.EditText;

import com.afollestad.vvalidator.form.FormResult;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditActivity;
import com.mivavia.inahac.R;

import java.util.ArrayList;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.hac.callback.NavigateToEditNext1Action;
import app.health.post.TravelerPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Submit of HacFormEditActivity, run once every field passed its rules: the edited card (its
 * record id, personal and travel fields, the country ids held for citizenship and origin) is kept
 * as the draft TravelerPost in SessionStore.data, and NavigateToEditNext1Action opens the visits
 * step behind a loader 1 second later.
 */
public final class FormNextClickListener extends Lambda<Unit> implements Function1<FormResult, Unit> {
    public final HacFormEditActivity activity;

    public FormNextClickListener(HacFormEditActivity activity) {
        super(1);
        this.activity = activity;
    }

    private String text(int id) {
        return ((EditText) activity.findViewCached(id)).getText().toString().trim();
    }

    @Override
    public Unit invoke(FormResult result) {
        TravelerPost post = new TravelerPost(activity.editData != null ? activity.editData.getId() : null, null,
                text(R.id.edt_form_fname), text(R.id.edt_form_lname), Integer.valueOf(text(R.id.edt_form_age)),
                activity.gender, activity.citizenship, text(R.id.edt_form_passport), text(R.id.edt_form_idaddress),
                text(R.id.edt_form_phone), AppUtils.Companion.toSQLTime(activity.arrivalTime), activity.originCountry,
                text(R.id.edt_form_vehicle_name), text(R.id.edt_form_vehicle_no), text(R.id.edt_form_seat_no),
                new ArrayList<>(), null);
        if (activity.formValidator != null) {
            activity.formValidator.setData(new Gson().toJson(post));
        }
        LoadingDialog loader = new LoadingDialog();
        loader.show(activity, true, 1, activity.getString(R.string.app_loading), false, null);
        AppUtils.Companion.makedelaySecond(1, new NavigateToEditNext1Action(activity, loader));
        return Unit.INSTANCE;
    }
}
