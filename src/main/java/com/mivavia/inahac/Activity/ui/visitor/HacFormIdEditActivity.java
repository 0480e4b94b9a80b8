/*
 * Edits the personal and travel details of an existing entry in a validated form. onCreate fills
 * the text fields, gender, arrival time and vehicle list from the "data" extra, then sets up two
 * spinners and the form. The arrival time is kept in arrivalMillis, which the date field's click
 * listener reads and overwrites when a new time is picked. The form checks six inputs with one
 * shared HacFormRules object and hands the update button to EditFormSubmitListener.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.Model.Response.Hacedit.Editdatas;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import app.context.AppUtils;
import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.hac.callback.EditFormSubmitListener;
import app.hac.callback.EditSeatNoHintListener;
import app.hac.callback.EditTypeSpinnerListener;
import app.locale.LocaleActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import com.afollestad.vvalidator.FormsKt;
import com.afollestad.vvalidator.field.input.InputField;
import com.afollestad.vvalidator.form.Form;
import app.hac.callback.HacFormRules;

import app.hac.callback.ErrorAllHintMultiSetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class HacFormIdEditActivity extends LocaleActivity {
    public HashMap _$_findViewCache;
    /**
     * Arrival time in epoch milliseconds. It starts as the time the screen was created and is
     * replaced by the entry's arrival when there is one.
     */
    public long arrivalMillis = System.currentTimeMillis();
    public Editdatas editData;
    /**
     * Gender code from the entry. The gender spinner uses it minus one as its position, so 1
     * selects the first item and 2 the second.
     */
    public int gender = 1;
    public AppMeta loadingHelper;
    public SessionStore prefs;
    /**
     * Vehicle types for the vehicle spinner; it stays empty when the entry has none.
     */
    public ArrayList<String> vehicles = new ArrayList<>();
    /**
     * Vehicle type to preselect; when no list entry equals it, the first entry is selected.
     */
    public String vehicleName = "PESAWAT";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyLocale(MyApplication.Companion.getInstance().language);
        if (this.loadingHelper == null) {
            this.loadingHelper = new AppMeta(this);
        }
        AppMeta appMeta = this.loadingHelper;
        if (appMeta != null) {
            appMeta.getLang();
        }
        AppMeta appMeta2 = this.loadingHelper;
        // Throws when the helper or its language is null, before the layout is set.
        Objects.requireNonNull(appMeta2 != null ? appMeta2.getLang() : null);
        setContentView(R.layout.activity_hac_formid_edit);
        if (this.loadingHelper == null) {
            this.loadingHelper = new AppMeta(this);
        }
        this.prefs = new SessionStore(this);
        ActionBar x = getSupportActionBar();
        if (x != null) {
            x.setTitle(getString(R.string.form_hac_title_type_1_edit));
        }
        ActionBar x2 = getSupportActionBar();
        if (x2 != null) {
            x2.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        // Without this extra, every field keeps its layout default and gender, arrival time and
        // vehicle type keep their starting values.
        Editdatas editdatas = (Editdatas) intent.getParcelableExtra("data");
        if (editdatas != null) {
            this.editData = editdatas;
        }
        Editdatas editdatas2 = this.editData;
        if (editdatas2 != null) {
            ActionBar x3 = getSupportActionBar();
            if (x3 != null) {
                x3.setTitle(editdatas2.getHac_no());
            }
            Integer kelamin = editdatas2.getKelamin();
            // A missing gender ends onCreate here with an exception, before any field is filled.
            Objects.requireNonNull(kelamin);
            this.gender = kelamin.intValue();
            CustomEditTextRegularTextInput customEditTextRegularTextInput = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_fname);
            customEditTextRegularTextInput.setText(Editable.Factory.getInstance().newEditable(editdatas2.getNamadepan()));
            CustomEditTextRegularTextInput customEditTextRegularTextInput2 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_lname);
            customEditTextRegularTextInput2.setText(Editable.Factory.getInstance().newEditable(editdatas2.getNamabelakang()));
            CustomEditTextRegularTextInput customEditTextRegularTextInput3 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_age);
            customEditTextRegularTextInput3.setText(Editable.Factory.getInstance().newEditable(String.valueOf(editdatas2.getUmur())));
            CustomEditTextRegularTextInput customEditTextRegularTextInput4 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_passport);
            Editable.Factory instance = Editable.Factory.getInstance();
            // String.valueOf turns a missing passport into "null". The replace then removes every
            // dot, so "A.12.3" is shown as "A123".
            String valueOf = String.valueOf(editdatas2.getPassport());
            customEditTextRegularTextInput4.setText(instance.newEditable(StringsKt.replace(valueOf, ".", "", true)));
            String ina_phone = editdatas2.getIna_phone();
            if (ina_phone != null) {
                CustomEditTextRegularTextInput customEditTextRegularTextInput5 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_phone);
                Editable.Factory phoneFactory = Editable.Factory.getInstance();
                // An empty or "null" phone is shown as "-", while a null phone leaves the field
                // untouched.
                if (!Objects.equals(ina_phone, "") && !Objects.equals(ina_phone, "null")) {
                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                    try {
                        // The parsed number keeps only the national digits, without the country
                        // code, and gets a leading "0". For a national number 81234 the field
                        // shows "081234".
                        ina_phone = "0" + String.valueOf(phoneNumberUtil.parse(ina_phone, "ID").getNationalNumber());
                    } catch (Exception e) {
                        // Keep the number as given when it cannot be parsed
                    }
                } else {
                    ina_phone = "-";
                }
                customEditTextRegularTextInput5.setText(phoneFactory.newEditable(ina_phone));
            }
            String ina_arrival = editdatas2.getIna_arrival();
            if (ina_arrival != null) {
                // The text must follow the pattern yyyy-MM-dd HH:mm. The parsed value replaces the
                // creation-time default and is shown in the app's date format.
                this.arrivalMillis = new AppUtils().getUnixParseDate(ina_arrival, "yyyy-MM-dd HH:mm");
                CustomEditTextRegularTextInput customEditTextRegularTextInput6 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_datetime);
                customEditTextRegularTextInput6.setText(Editable.Factory.getInstance().newEditable(AppUtils.Companion.formatAppTanggaljam(this.arrivalMillis)));
            }
            String vehicle_name = editdatas2.getVehicle_name();
            // A missing vehicle type throws here, after the earlier fields have already been
            // filled.
            Objects.requireNonNull(vehicle_name);
            this.vehicleName = vehicle_name;
            CustomEditTextRegularTextInput customEditTextRegularTextInput7 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_vehicle_no);
            customEditTextRegularTextInput7.setText(Editable.Factory.getInstance().newEditable(editdatas2.getVehicle_no()));
            CustomEditTextRegularTextInput customEditTextRegularTextInput8 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_seat_no);
            customEditTextRegularTextInput8.setText(Editable.Factory.getInstance().newEditable(editdatas2.getSeat_no()));
            ArrayList<String> vihecles = editdatas2.getVihecles();
            if (vihecles != null) {
                this.vehicles = vihecles;
            }
        }
        CustomEditTextRegularTextInput customEditTextRegularTextInput9 = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.edt_form_datetime);
        if (customEditTextRegularTextInput9 != null) {
            // Opens the date and time picker, which starts from arrivalMillis.
            customEditTextRegularTextInput9.setOnClickListener(new HacFormIdEditDateClickListener(this));
        }
        // The gender code must be 1 or 2 to match the two items added below: 1 gives position 0
        // and 2 gives position 1.
        int i = this.gender - 1;
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(R.string.gender_male));
        arrayList.add(getString(R.string.gender_female));
        Spinner spinner = (Spinner) _$_findCachedViewById(R.id.spinnerGen);
        if (spinner != null) {
            spinner.setAdapter(new ArrayAdapter(this, R.layout._spinner_text, arrayList));
        }
        if (spinner != null) {
            spinner.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg);
        }
        if (spinner != null) {
            // The listener receives the spinner and the starting position.
            spinner.setOnItemSelectedListener(new EditTypeSpinnerListener(this, spinner, i));
        }
        if (spinner != null) {
            spinner.setSelection(i);
        }
        String str = this.vehicleName;
        // Position of the last entry matching the current vehicle, or 0
        Integer num = null;
        // Every index is checked without stopping, so with vehicles [A, B, A] and type A the
        // result is 2.
        for (Integer index : CollectionsKt.getIndices(this.vehicles)) {
            int intValue2 = index.intValue();
            if (Objects.equals(this.vehicles.get(intValue2), str)) {
                num = index;
            }
        }
        int selection;
        if (num != null) {
            selection = num.intValue();
        } else {
            // This is also the result for an empty list, where the spinner shows no items.
            selection = 0;
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout._spinner_text, this.vehicles);
        Spinner spinner2 = (Spinner) _$_findCachedViewById(R.id.spinnervehicle);
        if (spinner2 != null) {
            spinner2.setAdapter(arrayAdapter);
        }
        if (spinner2 != null) {
            spinner2.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg);
        }
        if (spinner2 != null) {
            // As with gender, the listener receives the spinner and the starting position.
            spinner2.setOnItemSelectedListener(new EditSeatNoHintListener(this, spinner2, selection));
        }
        if (spinner2 != null) {
            spinner2.setSelection(selection);
        }
        FormsKt.form(this, new Function1<Form, Unit>() {
            @Override
            public Unit invoke(Form form) {
                // One rules object is shared by all six inputs. Each setter gets the index of its
                // field, from 0 for the first name to 5 for the vehicle number.
                HacFormRules rules = new HacFormRules(HacFormIdEditActivity.this);
                form.input(R.id.edt_form_fname, "fname", false, new ErrorAllHintMultiSetter(0, rules));
                form.input(R.id.edt_form_lname, "lname", false, new ErrorAllHintMultiSetter(1, rules));
                form.input(R.id.edt_form_age, "age", false, new ErrorAllHintMultiSetter(2, rules));
                form.input(R.id.edt_form_phone, "phone", false, new ErrorAllHintMultiSetter(3, rules));
                form.input(R.id.edt_form_datetime, "datetime", false, new ErrorAllHintMultiSetter(4, rules));
                form.input(R.id.edt_form_vehicle_no, "vno", false, new ErrorAllHintMultiSetter(5, rules));
                // The update button submits through EditFormSubmitListener, which receives this
                // activity.
                form.submitWith(R.id.btn_update_next, new EditFormSubmitListener(HacFormIdEditActivity.this));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Looks each view up once and keeps it; a view that is not found is stored as null and looked
     * up again on later calls.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 closes the screen and consumes the event; other keys get the default
        // handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // This item id closes the screen, but the default handler still runs and its result is
        // returned.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
