/*
 * Loads an existing visitor record into an editable form and checks it before submission. onCreate
 * builds the country list from a JSON string with Gson. It wires two country autocomplete fields
 * and fills every field from the Editdatas parcel passed under "data". It then registers a
 * vvalidator form submitted by btn_update_next. The fields citizenship and originCountry hold
 * country ids; text watchers and focus listeners keep them in step with what the two fields show.
 * gender and arrivalTime hold the values the spinner and date picker start from, and
 * HacFormEditDateClickListener writes arrivalTime back.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.afollestad.vvalidator.FormsKt;
import com.afollestad.vvalidator.form.Form;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.Model.Response.Hacedit.Editdatas;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import app.hac.callback.FormEditItemClickListener;
import app.core.common.activity.ui.visitor.FormNextClickListener;
import app.font.install.WilayahDbHelper;
import app.hac.callback.HacFormEditItemClickListener;
import app.hac.callback.HacFormEditSpinnerListener;
import app.locale.LocaleActivity;
import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.context.AppUtils;
import app.region.model.Country;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.hac.callback.HacFullFormRules;
import app.hac.callback.PhoneErrorHintSetter;

public final class HacFormEditActivity extends LocaleActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Map from view id to View, filled lazily by findViewCached; it is created on the first
     * lookup, so it stays null until then.
     */
    public HashMap viewCache;
    public AppMeta helper;
    public SessionStore formValidator;

    /**
     * Parsed once in onCreate. getCountryName and getCountryId call checkNotNull on it, so they
     * must not run before onCreate has set it.
     */
    public List<Country> countries;
    /**
     * Holds a country id, compared against Country.id in getCountryName, not a display name. Null
     * means no country is chosen; the text watcher resets it to null when the field is emptied.
     */
    public String citizenship;
    public String originCountry;
    /**
     * Built in the same order as countries, so position i here names countries.get(i); both
     * autocomplete adapters share this list.
     */
    public ArrayList<String> countryNames = new ArrayList<>();

    public Editdatas editData;
    /**
     * 1-based gender code: onCreate subtracts 1 to get the spinner position, so 1 selects index 0
     * (male) and 2 selects index 1 (female).
     */
    public int gender = 1;
    /**
     * Starts at the current time and is replaced by the stored arrival when one is present; the
     * date picker opens at this value.
     */
    public long arrivalTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(MyApplication.Companion.getInstance().language);
        if (helper == null) {
            helper = new AppMeta(this);
        }
        AppMeta appMeta = helper;
        if (appMeta != null) {
            appMeta.getLang();
        }
        AppMeta appMeta2 = helper;
        // Intrinsics.checkNotNull throws a NullPointerException when getLang returns null, so
        // onCreate stops here before any layout is set if no language is available.
        Intrinsics.checkNotNull(appMeta2 != null ? appMeta2.getLang() : null);
        setContentView(R.layout.activity_hac_form_edit);
        if (helper == null) {
            helper = new AppMeta(this);
        }
        formValidator = new SessionStore(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.form_hac_title_type_2_edit));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Without the "data" extra, editData stays null and the block below that prefills fields
        // is skipped; only listeners, the spinner and validation are set up.
        Editdatas intentEdit = (Editdatas) getIntent().getParcelableExtra("data");
        if (intentEdit != null) {
            editData = intentEdit;
        }
        Country[] countryArray = new Gson().fromJson(WilayahDbHelper.Companion.getDataCountry(), Country[].class);
        List list = ArraysKt.toList(countryArray);
        countries = list;
        Intrinsics.checkNotNull(list);
        // Copies names in list order so an adapter position and a countries index refer to the
        // same country; a null name makes checkNotNull throw.
        if (!list.isEmpty()) {
            List<Country> countryList = countries;
            Intrinsics.checkNotNull(countryList);
            for (Country country : countryList) {
                String name = country.name;
                Intrinsics.checkNotNull(name);
                countryNames.add(name);
            }
        }
        AutoCompleteTextView editText = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_citizen);
        editText.setAdapter(new ArrayAdapter<>(this, R.layout._auto_text, countryNames));
        // Suggestions appear only once at least two characters are typed.
        editText.setThreshold(2);
        editText.setOnItemClickListener(new FormEditItemClickListener(this));
        AutoCompleteTextView editText2 = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_origin);
        editText2.setAdapter(new ArrayAdapter<>(this, R.layout._auto_text, this.countryNames));
        editText2.setThreshold(2);
        editText2.setOnItemClickListener(new HacFormEditItemClickListener(this));
        Editdatas data = this.editData;
        if (data != null) {
            ActionBar actionBar3 = getSupportActionBar();
            if (actionBar3 != null) {
                actionBar3.setTitle(data.getHac_no());
            }
            Integer kelamin = data.getKelamin();
            // A null gender in the record throws here, so every record passed in must carry one.
            Intrinsics.checkNotNull(kelamin);
            this.gender = kelamin;
            EditText editText3 = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_fname);
            editText3.setText(Editable.Factory.getInstance().newEditable(data.getNamadepan()));
            EditText editText4 = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_lname);
            editText4.setText(Editable.Factory.getInstance().newEditable(data.getNamabelakang()));
            EditText editText5 = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_age);
            editText5.setText(Editable.Factory.getInstance().newEditable(String.valueOf(data.getUmur())));
            String kebangsaan = data.getKebangsaan();
            if (kebangsaan != null) {
                citizenship = kebangsaan;
                AutoCompleteTextView editTextCitizen = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_citizen);
                // The field shows the country name for the stored id; an id that matches no
                // country shows the first country's name instead, through the fallback in
                // getCountryName.
                editTextCitizen.setText(Editable.Factory.getInstance().newEditable(getCountryName(kebangsaan)));
            }
            EditText editTextPassport = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_passport);
            editTextPassport.setText(Editable.Factory.getInstance().newEditable(data.getPassport()));
            String addr = data.getIna_address();
            EditText editTextAddr = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_idaddress);
            editTextAddr.setText(Editable.Factory.getInstance().newEditable(addr));
            String phone = data.getIna_phone();
            if (phone != null) {
                EditText editTextPhone = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_phone);
                Editable.Factory instance = Editable.Factory.getInstance();
                // An empty string or the literal text "null" is shown as "-"; a null phone skips
                // this block and leaves the field empty. Example: "+6281234567890" parses with
                // region ID to national number 81234567890 and is shown as "081234567890".
                if (!Intrinsics.areEqual(phone, "") && !Intrinsics.areEqual(phone, "null")) {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        // show the Indonesian national number with a leading zero
                        phone = "0" + String.valueOf(phoneUtil.parse(phone, "ID").getNationalNumber());
                    } catch (Exception exception) {
                        // keep the number as stored when it cannot be parsed
                    }
                } else {
                    phone = "-";
                }
                editTextPhone.setText(instance.newEditable(phone));
            }
            String origin = data.getForeigncountry();
            if (origin != null) {
                originCountry = origin;
                AutoCompleteTextView editTextOrigin = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_origin);
                editTextOrigin.setText(Editable.Factory.getInstance().newEditable(getCountryName(origin)));
            }
            String arrival = data.getIna_arrival();
            if (arrival != null) {
                // The stored text is read with the pattern "yyyy-MM-dd HH:mm", so a value such as
                // "2024-03-01 14:30" becomes the arrivalTime the picker later opens at.
                arrivalTime = new AppUtils().getUnixParseDate(arrival, "yyyy-MM-dd HH:mm");
                EditText editTextArrival = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_datetime);
                editTextArrival.setText(Editable.Factory.getInstance().newEditable(AppUtils.Companion.formatAppTanggaljam(arrivalTime)));
            }
            EditText editTextVehicleName = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_vehicle_name);
            editTextVehicleName.setText(Editable.Factory.getInstance().newEditable(data.getVehicle_name()));
            EditText editTextVehicleNo = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_vehicle_no);
            editTextVehicleNo.setText(Editable.Factory.getInstance().newEditable(data.getVehicle_no()));
            EditText editTextSeatNo = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_seat_no);
            editTextSeatNo.setText(Editable.Factory.getInstance().newEditable(data.getSeat_no()));
        }
        // The date click listener is attached whether or not edit data was given.
        EditText editTextDate = (CustomEditTextRegularTextInput) findViewCached(R.id.edt_form_datetime);
        if (editTextDate != null) {
            editTextDate.setOnClickListener(new HacFormEditDateClickListener(this));
        }
        // Computed after gender may have been overwritten from the record, so the spinner reflects
        // the stored gender.
        int index = this.gender - 1;
        List genders = new ArrayList();
        genders.add(getString(R.string.gender_male));
        genders.add(getString(R.string.gender_female));
        Spinner spinnerGender = (Spinner) findViewCached(R.id.spinnerGen);
        if (spinnerGender != null) {
            spinnerGender.setAdapter(new ArrayAdapter(this, R.layout._spinner_text, genders));
        }
        if (spinnerGender != null) {
            spinnerGender.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg);
        }
        if (spinnerGender != null) {
            spinnerGender.setOnItemSelectedListener(new HacFormEditSpinnerListener(this, spinnerGender, index));
        }
        if (spinnerGender != null) {
            // Selecting after the adapter and listener are attached positions the spinner on the
            // stored gender.
            spinnerGender.setSelection(index);
        }
        // on leaving the field, show the picked country's name or clear it and flag an error
        ((AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_citizen)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // The check runs 250 ms after focus leaves and reads citizenship at that
                    // moment, so a value stored in the meantime is the one that decides between
                    // clearing with an error and restoring the name.
                    AppUtils.Companion.makedelaymSecond(250L, () -> {
                        String selected = citizenship;
                        // When no id is held, whatever free text was typed is wiped, so the field
                        // never keeps a name without a matching id.
                        if (selected == null || selected.length() == 0) {
                            AutoCompleteTextView citizenView = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_citizen);
                            citizenView.setText(Editable.Factory.getInstance().newEditable(""));
                            AutoCompleteTextView citizenView2 = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_citizen);
                            citizenView2.setError(getString(R.string.form_hac_hint_error_all));
                        } else {
                            String current = citizenship;
                            if (current != null) {
                                AutoCompleteTextView citizenView = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_citizen);
                                citizenView.setText(Editable.Factory.getInstance().newEditable(getCountryName(current)));
                            }
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        ((AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_origin)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // Mirrors the citizenship focus handling for the origin field, reading
                // originCountry after the same 250 ms delay.
                if (!hasFocus) {
                    AppUtils.Companion.makedelaymSecond(250L, () -> {
                        String selected = originCountry;
                        if (selected == null || selected.length() == 0) {
                            AutoCompleteTextView originView = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_origin);
                            originView.setText(Editable.Factory.getInstance().newEditable(""));
                            AutoCompleteTextView originView2 = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_origin);
                            originView2.setError(getString(R.string.form_hac_hint_error_all));
                        } else {
                            String current = originCountry;
                            if (current != null) {
                                AutoCompleteTextView originView = (AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_origin);
                                originView.setText(Editable.Factory.getInstance().newEditable(getCountryName(current)));
                            }
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        // typing over the field drops the previously picked country
        ((AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_citizen)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied field clears the id. Partially edited text keeps the old
                // id, and the focus listener then puts that country's name back.
                if (s.toString().length() == 0) {
                    citizenship = null;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((AppCompatAutoCompleteTextView) findViewCached(R.id.edt_form_origin)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for originCountry: the id is dropped only when the text becomes empty.
                if (s.toString().length() == 0) {
                    originCountry = null;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // A Kotlin one-argument function object (arity passed to super as 1) that vvalidator calls
        // with the Form being built.
        final class FormBuilder extends Lambda<Unit> implements Function1<Form, Unit> {
            FormBuilder() {
                super(1);
            }

            @Override
            public Unit invoke(Form form) {
                // One rules object is shared by all eleven fields; each PhoneErrorHintSetter gets
                // a distinct number from 0 to 10 alongside it.
                HacFullFormRules rules = new HacFullFormRules(HacFormEditActivity.this);
                form.input(R.id.edt_form_fname, "fname", false, new PhoneErrorHintSetter(2, rules));
                form.input(R.id.edt_form_lname, "lname", false, new PhoneErrorHintSetter(3, rules));
                form.input(R.id.edt_form_age, "age", false, new PhoneErrorHintSetter(4, rules));
                form.input(R.id.edt_form_citizen, "citizen", false, new PhoneErrorHintSetter(5, rules));
                form.input(R.id.edt_form_idaddress, "address", false, new PhoneErrorHintSetter(6, rules));
                form.input(R.id.edt_form_phone, "phone", false, new PhoneErrorHintSetter(7, rules));
                form.input(R.id.edt_form_origin, "origin", false, new PhoneErrorHintSetter(8, rules));
                form.input(R.id.edt_form_datetime, "datetime", false, new PhoneErrorHintSetter(9, rules));
                form.input(R.id.edt_form_vehicle_name, "vname", false, new PhoneErrorHintSetter(10, rules));
                form.input(R.id.edt_form_vehicle_no, "vno", false, new PhoneErrorHintSetter(0, rules));
                form.input(R.id.edt_form_seat_no, "seat", false, new PhoneErrorHintSetter(1, rules));
                // The form is checked when btn_update_next is pressed; FormNextClickListener
                // receives the submit.
                form.submitWith(R.id.btn_update_next, new FormNextClickListener(HacFormEditActivity.this));
                return Unit.INSTANCE;
            }
        }
        // Registers the form on this activity, so the input ids above must exist in
        // activity_hac_form_edit.
        FormsKt.form(this, new FormBuilder());
    }

    // returns the name of the last country with this id, or of the first country when none matches
    public final String getCountryName(String countryId) {
        List<Country> countries = this.countries;
        Intrinsics.checkNotNull(countries);
        Integer match = null;
        // The loop never breaks, so with duplicate ids the last match wins.
        for (int index = 0; index < countries.size(); index++) {
            if (Intrinsics.areEqual(countries.get(index).id, countryId)) {
                match = index;
            }
        }
        // With an empty list, get(0) throws IndexOutOfBoundsException; a null name is returned as
        // the text "null" by String.valueOf.
        return String.valueOf(countries.get(match != null ? match : 0).name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK: back closes the activity and the event is consumed.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the activity; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Ids are boxed to Integer keys. A null result is stored too but reads back as null, so a
        // missing view is looked up again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    // returns the id of the last country with this name, or of the first country when none matches
    public static final String getCountryId(HacFormEditActivity activity, String countryName) {
        List<Country> countries = activity.countries;
        Intrinsics.checkNotNull(countries);
        Integer match = null;
        for (int index = 0; index < countries.size(); index++) {
            // Names are compared exactly, including case, against Country.name.
            if (Intrinsics.areEqual(countries.get(index).name, countryName)) {
                match = index;
            }
        }
        // Text matching no country yields the first country's id rather than failing; an empty
        // list throws.
        return String.valueOf(countries.get(match != null ? match : 0).id);
    }
}
