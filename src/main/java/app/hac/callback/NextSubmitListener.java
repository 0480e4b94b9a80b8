package app.hac.callback;

import android.widget.EditText;

import com.afollestad.vvalidator.form.FormResult;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.health.post.DestinationRegion;
import app.health.post.TravelerTypePost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Submit of HacFormIdActivity, run once every field passed its rules: an identity number not yet
 * cleared by the duplicate check is checked again instead; the destination province, regency and
 * district are required (formid_hac_hint_All, as on the next step); otherwise the card is kept as
 * the draft TravelerTypePost (type 2, domestic) in SessionStore.data, and IdNextOpener opens the
 * origin step behind a loader.
 */
public final class NextSubmitListener extends Lambda<Unit> implements Function1<FormResult, Unit> {
    public final HacFormIdActivity activity;

    public NextSubmitListener(HacFormIdActivity activity) {
        super(1);
        this.activity = activity;
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString().trim();
    }

    @Override
    public Unit invoke(FormResult result) {
        if (!activity.passportVerified) {
            activity.checkPassport();
            return Unit.INSTANCE;
        }
        if (activity.provinceId == null || activity.regencyId == null || activity.districtId == null) {
            if (activity.appFunc != null) {
                activity.appFunc.showUserMsg(activity.getString(R.string.formid_hac_hint_All));
            }
            return Unit.INSTANCE;
        }
        List<DestinationRegion> dest = new ArrayList<>();
        dest.add(new DestinationRegion(activity.provinceId, activity.regencyId, activity.districtId));
        TravelerTypePost post = new TravelerTypePost(2, activity.relationLevel, text(R.id.edt_form_fname),
                text(R.id.edt_form_lname), Integer.valueOf(text(R.id.edt_form_age)), activity.gender,
                activity.countryCode, text(R.id.edt_form_passport).toUpperCase(Locale.getDefault()),
                text(R.id.edt_form_idaddress), text(R.id.edt_form_phone),
                AppUtils.Companion.toSQLTime(activity.dateTime), null, activity.vehicleType,
                text(R.id.edt_form_vehicle_no), text(R.id.edt_form_seat_no), dest, null, null);
        if (activity.sessionStore != null) {
            activity.sessionStore.setData(new Gson().toJson(post));
        }
        LoadingDialog loader = new LoadingDialog();
        loader.show(activity, true, 1, activity.getString(R.string.app_loading), false, null);
        AppUtils.Companion.makedelaySecond(1, new IdNextOpener(activity, loader));
        return Unit.INSTANCE;
    }
}
