/*
 * Edits the health answers of an existing entry and sends the whole record back to the server.
 * onCreate reads the "data" extra and turns its first health entry into JSON. From that it builds
 * the answers map with one string per listed health key, using "0" for any key the entry lacks.
 * The list adapter shows those answers, and setAnswer rewrites them in place. The update button
 * opens a confirm dialog whose OK button calls onValue(1), which puts the answers into the stored
 * session record and posts it.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomButtonBold;
import com.google.gson.Gson;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.Model.Object.Listhealty;
import com.mivavia.inahac.Model.Response.Hacedit.DataEditNext;
import com.mivavia.inahac.Model.Response.Hacedit.Healty;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.adapter.HealthyDataAdapter;
import app.hac.callback.EditNext2Callback;
import app.hac.callback.EditNext2Setter;
import app.health.post.SymptomPost;
import app.health.post.TravelerPost;
import app.locale.LocaleActivity;
import app.network.api.RetrofitClient;
import app.network.api.RestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HacFormEditNext2Activity extends LocaleActivity implements IntListener {
    /**
     * Lazily created map from view id to view, read and filled only by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    public AppFunc appFunc;
    public AppMeta loadingHelper;
    public DataEditNext editData;
    /**
     * Health items to show, taken from the edit data; onCreate throws when it is null.
     */
    public List<Listhealty> healthList;
    /**
     * One answer string per health key. The keys are fixed in onCreate, and setAnswer only
     * rewrites values, so no key is ever added later.
     */
    public HashMap<String, String> answers;
    /**
     * First stored health entry as JSON. It stays empty when there is no edit data or no health
     * list, so every answer then falls back to "0".
     */
    public JSONObject healthJson = new JSONObject();
    public SessionStore prefs;

    /**
     * Opens MentenActivity with the clear-top and new-task flags and then closes this screen.
     */
    public static final void openMentenActivity(HacFormEditNext2Activity activity) {
        Intent intent = new Intent(activity, MentenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Any failure in this block, including the checked JSON exceptions, reaches the catch
        // below and is rethrown as it is.
        try {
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
            // Throws when the helper or its language is null, which stops the screen before any
            // layout is set.
            Objects.requireNonNull(appMeta2 != null ? appMeta2.getLang() : null);
            setContentView(R.layout.activity_hac_form_edit_next2);
            if (this.loadingHelper == null) {
                this.loadingHelper = new AppMeta(this);
            }
            this.prefs = new SessionStore(this);
            this.appFunc = new AppFunc(this);
            ActionBar x = getSupportActionBar();
            if (x != null) {
                x.setTitle(getString(R.string.form_hac_title_type_2_edit));
            }
            ActionBar x2 = getSupportActionBar();
            if (x2 != null) {
                x2.setDisplayHomeAsUpEnabled(true);
            }
            Intent intent = getIntent();
            // Without this extra, editData stays null and healthList becomes null, so the
            // requireNonNull below ends onCreate with an exception.
            DataEditNext dataEditNext = (DataEditNext) intent.getParcelableExtra("data");
            if (dataEditNext != null) {
                this.editData = dataEditNext;
                String hac = dataEditNext.hac;
                ActionBar x3 = getSupportActionBar();
                if (x3 != null) {
                    // Replaces the resource title set just above with the entry's hac value.
                    x3.setTitle(hac);
                }
                DataEditNext dataEditNext2 = this.editData;
                if (dataEditNext2 != null) {
                    List<Healty> healty = dataEditNext2.healty;
                    if (healty != null) {
                        // Only the first element is used, and an empty list throws here. Gson
                        // turns it into JSON text so its field names can be matched against the
                        // list keys below.
                        this.healthJson = new JSONObject(new Gson().toJson(healty.get(0)));
                    }
                }
            }
            DataEditNext dataEditNext3 = this.editData;
            this.healthList = dataEditNext3 != null ? dataEditNext3.listhealty : null;
            this.answers = new HashMap<>();
            List<Listhealty> list = this.healthList;
            Objects.requireNonNull(list);
            // Example: health JSON {"k1":"1"} with list keys k1 and k2 gives answers {k1:"1",
            // k2:"0"}.
            for (Listhealty listhealty : list) {
                Map<String, String> map = this.answers;
                Objects.requireNonNull(map);
                String key = listhealty.key;
                Objects.requireNonNull(key);
                // Take the stored answer for this key, or "0" when there is none
                JSONArray names = this.healthJson.names();
                // names() is null for an object with no fields, so an empty array stands in for
                // it.
                if (names == null) {
                    names = new JSONArray();
                }
                int length = names.length();
                String value = "0";
                for (int index = 0; index < length; index++) {
                    String name = names.getString(index);
                    if (Objects.equals(name, key)) {
                        // Android's getString returns non-string values as text, so a stored
                        // number 1 becomes "1".
                        value = this.healthJson.getString(name);
                        break;
                    }
                }
                map.put(key, value);
            }
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.keluhanList);
            List<Listhealty> list2 = this.healthList;
            Objects.requireNonNull(list2);
            // The adapter gets a JSON snapshot of the answers as they are now; later setAnswer
            // calls change the map, not this object.
            JSONObject jSONObject = new JSONObject(new Gson().toJson(this.answers));
            HealthyDataAdapter healthyDataAdapter = new HealthyDataAdapter(list2, jSONObject, new EditNext2Setter(this));
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(healthyDataAdapter);
            }
            ((CustomButtonBold) _$_findCachedViewById(R.id.btn_update_next2)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HacFormEditNext2Activity activity = HacFormEditNext2Activity.this;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.txt_update));
                    builder.setMessage(activity.getString(R.string.form_hac_hint_updatemsg));
                    builder.setCancelable(true);
                    // Cancel only closes the dialog. OK passes 1 to this activity's onValue
                    // through its IntListener side.
                    builder.setNegativeButton(activity.getString(R.string.app_cancel), UpdateDialogCancelListener.INSTANCE);
                    builder.setPositiveButton(activity.getString(R.string.app_ok),
                            new UpdateDialogConfirmListener(activity, 1));
                    Dialog dialog = builder.create();
                    dialog.show();
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Updates the stored answer for key str; an unknown key leaves the map unchanged. For
     * "lainnya", an i of 0 stores "". Otherwise it stores str2 passed through
     * AppUtils.Companion.makeCapitalfirst, or "" when str2 is null. Any other key stores i as
     * text, so setAnswer("k1", 1, null) sets "1".
     */
    public final void setAnswer(String str, int i, String str2) {
        Map<String, String> map = this.answers;
        Objects.requireNonNull(map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (Objects.equals(entry.getKey(), str)) {
                if (Objects.equals(entry.getKey(), "lainnya")) {
                    if (i == 0) {
                        entry.setValue("");
                        continue;
                    }
                    if (str2 != null) {
                        entry.setValue(AppUtils.Companion.makeCapitalfirst(str2));
                        continue;
                    }
                    entry.setValue("");
                    continue;
                }
                entry.setValue(String.valueOf(i));
            }
        }
    }

    @Override
    public void onValue(int i) {
        // Only the value 1, which the dialog's OK button sends, starts the upload; any other value
        // does nothing.
        if (i == 1) {
            SessionStore sessionStore = this.prefs;
            String data2 = sessionStore != null ? sessionStore.getData() : null;
            Gson gson = new Gson();
            // The session must hold the traveler record as JSON; without it this throws before any
            // request is sent.
            Objects.requireNonNull(data2);
            TravelerPost travelerPost = gson.fromJson(data2, TravelerPost.class);
            ArrayList arrayList = new ArrayList();
            // Round-trips the answers map through Gson so each key fills the SymptomPost field of
            // the same name. The record's health list is then replaced by this single entry.
            arrayList.add(new Gson().fromJson(new Gson().toJson(this.answers), SymptomPost.class));
            travelerPost.healty = arrayList;
            LoadingDialog loadingDialog = new LoadingDialog();
            // The dialog is shown before the request starts and is handed to the callback together
            // with this activity.
            loadingDialog.show(this, true, 1, getString(R.string.app_working), false, null);
            RestApi restApi = RetrofitClient.Companion.getInstance().create(RestApi.class);
            String f = new Gson().toJson(travelerPost);
            // The request runs asynchronously, and its result is handled only in
            // EditNext2Callback.
            restApi.pushEdit(f).enqueue(new EditNext2Callback(this, loadingDialog));
        }
    }

    /**
     * Looks each view up once and keeps it. A view that is not found is stored as null, so it is
     * looked up again on every call.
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
        // Key code 4 closes the screen and consumes the event; every other key goes to the default
        // handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // This item id closes the screen, but the event still goes to the default handler, whose
        // result is returned.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
