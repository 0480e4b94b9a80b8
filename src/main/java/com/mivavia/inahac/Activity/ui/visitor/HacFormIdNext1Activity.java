/*
 * Collects the visitor's home province, regency and district from three spinners and stores them
 * in the session's traveler JSON, then opens HacFormIdNext2Activity. Province names come from
 * WilayahDbHelper with a prompt entry first. The regency and district spinners start empty and are
 * bound to the public kabupatenNames and kecamatanNames lists through adapters kept in fields.
 * Each spinner gets its own listener object built with this activity. The next button reads the
 * public selected* fields, requires all three to be non-empty, writes wilayahFrom, and forwards
 * the DataHealtyNext from the intent unchanged.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.cijantung.utils.face.CustomButtonBold;
import com.google.gson.Gson;
import com.mivavia.inahac.Model.Response.Hacnew.DataHealtyNext;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.font.install.WilayahDbHelper;
import app.region.model.Kabupaten;
import app.region.model.Kecamatan;
import app.region.model.Provinsi;
import app.locale.LocaleActivity;
import app.health.post.OriginRegion;
import app.health.post.TravelerTypePost;
import app.hac.callback.DistrictSpinnerListener;
import app.hac.callback.RegencySpinnerListener;
import app.hac.callback.IdNext1ProvinceSpinnerListener;
import app.dialog.AppMeta;
import app.dialog.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HacFormIdNext1Activity extends LocaleActivity {
    /**
     * Province rows in the order the helper returned them, and the source of provinceNames.
     */
    public List<Provinsi> provinsiList;
    public List<Kabupaten> kabupatenList;
    public List<Kecamatan> kecamatanList;
    /**
     * Position 0 holds the prompt string, so spinner position p matches provinsiList index p-1;
     * for example, position 3 is the third province, at index 2.
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * The adapter keeps this same list, so changes to it appear in the spinner once the adapter is
     * told its data changed.
     */
    public List<String> kabupatenNames = new ArrayList<>();
    public List<String> kecamatanNames = new ArrayList<>();
    /**
     * Passed on unchanged to the next screen; it stays null when the extra is missing.
     */
    public DataHealtyNext dataHealtyNext;
    public Spinner kabupatenSpinner;
    public Spinner kecamatanSpinner;
    public ArrayAdapter<String> kabupatenAdapter;
    public ArrayAdapter<String> kecamatanAdapter;
    /**
     * Together with the two fields below, holds the current picks. Null or empty means nothing is
     * chosen, and the next button then shows a hint.
     */
    public String selectedProvince;
    public String selectedKabupaten;
    public String selectedKecamatan;

    public AppMeta progressHelper;

    public SessionStore userSession;

    public AppFunc appFunc;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyLocale(MyApplication.Companion.getInstance().language);
        if (this.progressHelper == null) {
            this.progressHelper = new AppMeta(this);
        }
        AppMeta appMeta = this.progressHelper;
        if (appMeta != null) {
            appMeta.getLang();
        }
        AppMeta appMeta2 = this.progressHelper;
        Intrinsics.checkNotNull(appMeta2 != null ? appMeta2.getLang() : null);
        setContentView(R.layout.activity_hac_formid_next1);
        if (this.progressHelper == null) {
            this.progressHelper = new AppMeta(this);
        }
        this.userSession = new SessionStore(this);
        this.appFunc = new AppFunc(this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Used only as the flag for the up button.
        boolean it = true;
        if (actionBar != null) {
            Intrinsics.checkNotNullExpressionValue(actionBar, "it");
            actionBar.setTitle(getString(R.string.form_hac_title_type_1));
            actionBar.setSubtitle(getString(R.string.form_hac_title1));
            actionBar.setDisplayHomeAsUpEnabled(it);
        }
        // Without the "data" extra, dataHealtyNext stays null and null is passed on as the extra.
        DataHealtyNext it2 = getIntent().getParcelableExtra("data");
        if (it2 != null) {
            this.dataHealtyNext = it2;
        }
        this.provinsiList = WilayahDbHelper.Companion.getDataProvinsi();
        // The prompt is added before the province names so that it sits at position 0.
        this.provinceNames.add(getString(R.string.app_spinner_commond));
        List<Provinsi> list = this.provinsiList;
        Intrinsics.checkNotNull(list);
		for(Provinsi provinsi:list ) {
			ArrayList<String> arrayList = this.provinceNames;
			String str_namaProvinsi = provinsi.nama;
			// A province whose nama is null throws and stops setup.
			Intrinsics.checkNotNull(str_namaProvinsi);
			arrayList.add(str_namaProvinsi);
		}
        Spinner spinnerProv = (Spinner) findCachedView(R.id.spinnerPro);
        Intrinsics.checkNotNullExpressionValue(spinnerProv, "spinnerProv");
        spinnerProv.setAdapter(new ArrayAdapter(this, R.layout._spinner_text, this.provinceNames));
        spinnerProv.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg);
        spinnerProv
                .setOnItemSelectedListener(new IdNext1ProvinceSpinnerListener(this, spinnerProv));

        Spinner kabupatenSpinner_spinnerKab = (Spinner) findCachedView(R.id.spinnerKab);
        Intrinsics.checkNotNullExpressionValue(kabupatenSpinner_spinnerKab, "spinnerKab");
        this.kabupatenSpinner = kabupatenSpinner_spinnerKab;
        this.kabupatenAdapter = new ArrayAdapter<>(this, R.layout._spinner_text, this.kabupatenNames);
        Spinner spinner = this.kabupatenSpinner;
        if (spinner == null) {
            // kabupatenSpinner was just given a view that was checked as non-null, so these guards
            // cannot fire here.
            Intrinsics.throwUninitializedPropertyAccessException("holderspinnerKab");
            throw null;
        }
        spinner.setAdapter(this.kabupatenAdapter);
        Spinner spinner2 = this.kabupatenSpinner;
        if (spinner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holderspinnerKab");
            throw null;
        }
        spinner2.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg);
        Spinner spinner3 = this.kabupatenSpinner;
        if (spinner3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holderspinnerKab");
            throw null;
        }
        // The regency listener receives the activity, through which it can reach the kecamatan
        // fields.
        spinner3.setOnItemSelectedListener(new RegencySpinnerListener(this));

        Spinner kecamatanSpinner_spinnerKec = (Spinner) findCachedView(R.id.spinnerKec);
        Intrinsics.checkNotNullExpressionValue(kecamatanSpinner_spinnerKec, "spinnerKec");
        this.kecamatanSpinner = kecamatanSpinner_spinnerKec;
        this.kecamatanAdapter = new ArrayAdapter<>(this, R.layout._spinner_text, this.kecamatanNames);
        Spinner spinner4 = this.kecamatanSpinner;
        if (spinner4 == null) {
            // As with the regency spinner, the view was checked as non-null two lines earlier.
            Intrinsics.throwUninitializedPropertyAccessException("holderspinnerKec");
            throw null;
        }
        spinner4.setAdapter(this.kecamatanAdapter);

        Spinner spinner5 = this.kecamatanSpinner;
        if (spinner5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holderspinnerKec");
            throw null;
        }
        spinner5.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg);

        Spinner spinner6 = this.kecamatanSpinner;
        if (spinner6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holderspinnerKec");
            throw null;
        }
        spinner6.setOnItemSelectedListener(new DistrictSpinnerListener(this));

        ((CustomButtonBold)findCachedView(R.id.btn_register_next1)).setOnClickListener(new View.OnClickListener() {

        // Saves the chosen origin region to the session and moves on; any empty choice shows a hint
        public final void onClick(View v) {
            // Checks province, then regency, then district. The first empty pick shows
            // formid_hac_hint_All and stops.
            String str = HacFormIdNext1Activity.this.selectedProvince;
            if (str != null && str.length() != 0) {
                String str_KabUpaten = HacFormIdNext1Activity.this.selectedKabupaten;
                if (str_KabUpaten != null && str_KabUpaten.length() != 0) {
                    String str_Kecamatan = HacFormIdNext1Activity.this.selectedKecamatan;
                    if (str_Kecamatan != null && str_Kecamatan.length() != 0) {
                        SessionStore sessionStore = HacFormIdNext1Activity.this.userSession;
                        String data = sessionStore != null ? sessionStore.getData() : null;
                        // The session must already hold traveler JSON; when it does not, the click
                        // throws here.
                        Intrinsics.checkNotNull(data);
                        // Read as TravelerTypePost, so on re-serialization Gson drops any stored
                        // fields that class does not declare.
                        TravelerTypePost travelerTypePost = new Gson().fromJson(data, TravelerTypePost.class);
                        ArrayList<OriginRegion> arrayList = new ArrayList<>();
                        // A one-element list with the three picks replaces any earlier
                        // wilayahFrom.
                        arrayList.add(new OriginRegion(HacFormIdNext1Activity.this.selectedProvince, HacFormIdNext1Activity.this.selectedKabupaten, HacFormIdNext1Activity.this.selectedKecamatan));
                        travelerTypePost.wilayahFrom = arrayList;
                        SessionStore sessionStore2 = HacFormIdNext1Activity.this.userSession;
                        if (sessionStore2 != null) {
                            String dtGSF_tTP = new Gson().toJson(travelerTypePost);
                            Intrinsics.checkNotNullExpressionValue(dtGSF_tTP, "Gson().toJson(dt)");
                            sessionStore2.setData(dtGSF_tTP);
                        }
                        Intent intent = new Intent(HacFormIdNext1Activity.this, HacFormIdNext2Activity.class);
                        intent.putExtra("data", HacFormIdNext1Activity.this.dataHealtyNext);
                        // This screen is not finished, so it stays below the next one in the back
                        // stack.
                        HacFormIdNext1Activity.this.startActivity(intent);
                        return;
                    }
                    AppFunc appFunc = HacFormIdNext1Activity.this.appFunc;
                    if (appFunc != null) {
                        String string = HacFormIdNext1Activity.this.getString(R.string.formid_hac_hint_All);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.formid_hac_hint_All)");
                        AppFunc.showUserMsg(appFunc, string, null, 2);
                        return;
                    }
                    // When appFunc is null, the hint is skipped and the click does nothing.
                    return;
                }

                AppFunc appFunc2 = HacFormIdNext1Activity.this.appFunc;
                if (appFunc2 != null) {
                    String string2 = HacFormIdNext1Activity.this.getString(R.string.formid_hac_hint_All);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.formid_hac_hint_All)");
                    AppFunc.showUserMsg(appFunc2, string2, null, 2);
                    return;
                }
                return;
            }

            AppFunc appFunc4 = HacFormIdNext1Activity.this.appFunc;
            if (appFunc4 != null) {
                String string4 = HacFormIdNext1Activity.this.getString(R.string.formid_hac_hint_All);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.formid_hac_hint_All)");
                AppFunc.showUserMsg(appFunc4, string4, null, 2);
            }
        }
    });
}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // This item id finishes the activity, and the item is still passed to super.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Key code 4 finishes the activity and consumes the event; every other key goes to super.
        if (i != 4) {
            return super.onKeyDown(i, event);
        }
        finish();
        return true;
    }

    /**
     * Looks views up by id through viewCache, creating the map on first use. A stored null is
     * looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Raw map from view id to View, filled lazily by findCachedView.
     */
    public HashMap viewCache;
}
