package app.hac.callback;

import android.widget.EditText;

import com.afollestad.vvalidator.form.FormResult;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;
import com.mivavia.inahac.R;

import java.util.ArrayList;
import java.util.Locale;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.health.post.TravelerPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Submit of HacFormActivity, run once every field passed its rules: a passport not yet cleared by
 * the duplicate check is checked again instead; otherwise the card's personal and travel fields
 * are kept as the draft TravelerPost in SessionStore.data, and HacFormNextAction opens the visits
 * step behind a loader.
 */
public final class NextClickListener extends Lambda<Unit> implements Function1<FormResult, Unit> {
    public final HacFormActivity activity;

    public NextClickListener(HacFormActivity activity) {
        super(1);
        this.activity = activity;
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString().trim();
    }

    @Override
    public Unit invoke(FormResult result) {
        if (!activity.passportValid) {
            activity.checkPassport();
            return Unit.INSTANCE;
        }
        TravelerPost post = new TravelerPost(null, activity.selectedRelationId, text(R.id.edt_form_fname),
                text(R.id.edt_form_lname), Integer.valueOf(text(R.id.edt_form_age)), activity.gender,
                activity.citizenId, text(R.id.edt_form_passport).toUpperCase(Locale.getDefault()),
                text(R.id.edt_form_idaddress), text(R.id.edt_form_phone),
                AppUtils.Companion.toSQLTime(activity.selectedDateMillis), activity.originId,
                text(R.id.edt_form_vehicle_name), text(R.id.edt_form_vehicle_no), text(R.id.edt_form_seat_no),
                new ArrayList<>(), null);
        if (activity.sessionStore != null) {
            activity.sessionStore.setData(new Gson().toJson(post));
        }
        LoadingDialog loader = new LoadingDialog();
        loader.show(activity, true, 1, activity.getString(R.string.app_loading), false, null);
        AppUtils.Companion.makedelaySecond(1, new HacFormNextAction(activity, loader));
        return Unit.INSTANCE;
    }
}
