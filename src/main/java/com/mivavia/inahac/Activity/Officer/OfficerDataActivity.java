/*
 * Shows an officer's profile for editing. It reads a DataOfficer from the intent extra "data" and
 * fills the name, NIP, phone and small-unit fields. It also loads the session avatar into a
 * circular image and builds a unit spinner from the officer's unit list. The spinner lists a
 * prompt at position 0 and then the unit names, so list index i sits at spinner position i + 1,
 * which the preselection loop relies on. The form validator then binds the four inputs and sends
 * presses of the send button to OfficerUpdateCallback, and views are looked up through
 * findCachedView, which memoises findViewById per id.
 */
package com.mivavia.inahac.Activity.Officer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.afollestad.vvalidator.FormsKt;
import com.afollestad.vvalidator.form.Form;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.Model.Response.Officer.DataOfficer;
import com.mivavia.inahac.Model.Response.Officer.DataUnit;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.officer.callbacks.OfficerSpinnerListener;
import app.officer.callbacks.OfficerUpdateCallback;
import app.network.api.HostSetting;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.hac.callback.ErrorAllHintSetter;
import app.hac.callback.HacFormRules;

public final class OfficerDataActivity extends LocaleActivity {
    public static final int DEFAULT_ID = 0;

    public SessionStore session;
    public AppFunc appFunc;
    public DataOfficer officer;
    public List<DataUnit> units;

    /**
     * Stays 0 unless the parcelled officer has a uid; the spinner preselection below runs only
     * when it is above 0.
     */
    public int officerId;
    public HashMap _$_findViewCache;
    /**
     * Backing list for the spinner adapter; it is filled before the adapter is created and stays
     * empty when there is no officer or no unit list, which gives an empty spinner.
     */
    public ArrayList<String> unitNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyLocale is called before setContentView, so the inflated layout's strings use the
        // app's chosen language.
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_officer_data);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.txt_card_officer_data));
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setElevation(0f);
        }
        new AppMeta(this);
        session = new SessionStore(this);
        appFunc = new AppFunc(this);

        // The extra is cast without a type check, so a "data" extra, when present, must hold a
        // DataOfficer parcel.
        final Object parseType = getIntent().getParcelableExtra("data");
        if (parseType != null) {
            officer = (DataOfficer) parseType;
        }

        final SessionStore sess = session;
        if (sess != null) {
            TextView akunOfficer = (CustomTextViewNexaBold) findCachedView(R.id.akunOfficer);
            akunOfficer.setText(sess.getEmail());
            // The current time is appended as a final path segment, so each screen open requests a
            // distinct URL; together with the disabled disk cache on the request, a replaced
            // avatar is not served from an earlier cached load.
            final long dt = System.currentTimeMillis();
            final SharedPreferences prefs = sess.prefs;
            final String avatarUrl = (prefs != null ? prefs.getString("avatar", null) : null) + "/" + dt;

            // The placeholder and the error image are the same default user drawable, shown while
            // loading and when the load fails.
            final BaseRequestOptions<RequestOptions> baseOptions = new RequestOptions();
            baseOptions.error(R.drawable.ic_user_account);
            final RequestOptions requestOptions = baseOptions.placeholder(R.drawable.ic_user_account);
            final RequestManager requestManager = Glide.with(this).applyDefaultRequestOptions(requestOptions);
            // The image request carries a fixed User-Agent header, and the URL goes through
            // HostSetting.resolve before it is loaded.
            final LazyHeaders.Builder header = AppUtils.newHeaderBuilder("User-Agent", "Example-Net3.1");
            final RequestOptions noCache = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            final LazyHeaders headers = header.build();
            requestManager.load(new GlideUrl(HostSetting.resolve(avatarUrl), headers)).apply(noCache).circleCrop()
                    .into((ImageView) findCachedView(R.id.potoOfficer));
        }

        final DataOfficer part = officer;
        if (part != null) {
            final Number nt = part.getUid();
            if (nt != null) {
                officerId = nt.intValue();
            }
            final String nm = part.getFullname();
            if (nm != null) {
                EditText edtFullname = (CustomEditTextRegularTextInput) findCachedView(R.id.edt_form_fullname);
                edtFullname.setText(Editable.Factory.getInstance().newEditable(nm));
            }
            final String tp = part.getNip();
            if (tp != null) {
                EditText edtNip = (CustomEditTextRegularTextInput) findCachedView(R.id.edt_form_nip);
                edtNip.setText(Editable.Factory.getInstance().newEditable(tp));
            }
            // Not final because it is rewritten below before being shown.
            String ph = part.getPhone();
            if (ph != null) {
                EditText edtPhone = (CustomEditTextRegularTextInput) findCachedView(R.id.edt_form_phone);
                Editable.Factory factory = Editable.Factory.getInstance();
                // Show the number in national form with a leading zero, or "-" when it is missing
                if (!ph.equals("") && !ph.equals("null")) {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        // getNationalNumber drops the country code, so "0" is put back in front;
                        // with "ID" as the default region, "+628123456789" parses to 8123456789
                        // and is shown as "08123456789", and a parse failure is swallowed, leaving
                        // the raw string as shown.
                        ph = "0" + String.valueOf(phoneUtil.parse(ph, "ID").getNationalNumber());
                    } catch (Exception e) {
                    }
                } else {
                    ph = "-";
                }
                edtPhone.setText(factory.newEditable(ph));
            }
            final String eml = part.getDepartemen();
            if (eml != null) {
                EditText edtSmallUnit = (CustomEditTextRegularTextInput) findCachedView(R.id.edt_form_smallunit);
                edtSmallUnit.setText(Editable.Factory.getInstance().newEditable(eml));
            }
        }

        final DataOfficer o = officer;
        if (o != null) {
            final List<DataUnit> u = o.getUnity();
            if (u != null) {
                // Keeps the officer's list so the preselection loop below can match unit ids
                // against spinner positions.
                units = u;

                // Create List String of unity
                unitNames.add(getString(R.string.app_spinner_commond));
                for (DataUnit item : units) {
                    unitNames.add(item.getNama());
                }
            }
        }

        final Spinner spinner = (Spinner) findCachedView(R.id.spinnerSatker);
        final ArrayAdapter<String> testAdapter = new ArrayAdapter<>(this, R.layout._spinner_text, unitNames);
        spinner.setAdapter(testAdapter);
        spinner.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg);

        // Create Listener
        spinner.setOnItemSelectedListener(new OfficerSpinnerListener(this, spinner));

        // set UNIT ID
        final int ops = officerId;
        // Looks for the unit whose id equals officerId and selects it at its list index + 1 to
        // skip the prompt; for example, a match at list index 2 selects spinner position 3.
        if (ops > 0 && units != null) {
            int c = -1;
            for (int i = 0, size = units.size(); i < size; i++) {
                Integer id = units.get(i).getId();
                // id is an Integer, so the null check comes first; == against the int ops then
                // unboxes it and compares values.
                if (id != null && id == ops) {
                    c = i + 1;
                    break;
                }
            }
            spinner.setSelection(c);
        }

        // The keys "fullname", "nip", "phone" and "sunit" name the inputs in the form; each field
        // gets its own ErrorAllHintSetter with index 0 to 3 in field order and a new HacFormRules
        // bound to this activity.
        FormsKt.form(this, new Function1<Form, Unit>() {
            @Override
            public Unit invoke(Form $receiver) {
                Form form = $receiver;
                form.input(R.id.edt_form_fullname, "fullname", false, new ErrorAllHintSetter(0, new HacFormRules(OfficerDataActivity.this)));
                form.input(R.id.edt_form_nip, "nip", false, new ErrorAllHintSetter(1, new HacFormRules(OfficerDataActivity.this)));
                form.input(R.id.edt_form_phone, "phone", false, new ErrorAllHintSetter(2, new HacFormRules(OfficerDataActivity.this)));
                form.input(R.id.edt_form_smallunit, "sunit", false, new ErrorAllHintSetter(3, new HacFormRules(OfficerDataActivity.this)));
                // Presses of btn_kirim go through the validator's submit handling to
                // OfficerUpdateCallback, which receives this activity.
                form.submitWith(R.id.btn_kirim, new OfficerUpdateCallback(OfficerDataActivity.this));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the helpers and the parcelled officer when the activity is
        // destroyed.
        session = null;
        appFunc = null;
        officer = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here and routed through onBackPressed, so super.onKeyDown
            // never sees it.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() ==  android.R.id.home) {
            // The up arrow finishes the activity, and the item is still passed to super
            // afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Memoises findViewById by id in _$_findViewCache, which is created on first use; an id with
     * no view stores null, so that lookup is repeated on every call.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) this._$_findViewCache = new HashMap();
        View rsl = (View) this._$_findViewCache.get(id);
        if (rsl == null) {
            rsl = findViewById(id);
            this._$_findViewCache.put(id, rsl);
        }
        return rsl;
    }
}
