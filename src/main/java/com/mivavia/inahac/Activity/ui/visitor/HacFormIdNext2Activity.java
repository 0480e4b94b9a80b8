/*
 * Lets the user answer a list of health items and sends those answers with the traveller data
 * saved in the session. onCreate reads a DataHealtyNext from the "data" extra and builds the
 * answers map, with one entry per item key. The map is shown in a RecyclerView whose adapter gets
 * an IdNext2Setter built with this activity. updateAnswer rewrites entries in the map. The
 * register button merges the map into a TravelerTypePost parsed from SessionStore and posts it
 * through sendHacFormId, and FormNext2Callback handles the reply. Back and the up arrow must be
 * pressed twice within 2000 ms to close the screen.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomButtonBold;
import com.google.gson.Gson;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.Model.Object.Listhealty;
import com.mivavia.inahac.Model.Response.Hacnew.DataHealtyNext;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.adapter.HealthyListAdapter;
import app.dialog.AppMeta;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.health.post.TravelerTypePost;
import app.health.post.SymptomPost;
import app.hac.callback.FormNext2Callback;
import app.hac.callback.IdNext2Setter;
import app.locale.LocaleActivity;
import app.network.api.RetrofitClient;
import app.network.api.RestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HacFormIdNext2Activity extends LocaleActivity {

    /**
     * The value of v that makes updateAnswer reset the "lainnya" entry to an empty string.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Epoch milliseconds of the last back press that showed the toast; it starts at 0, so the
     * first press always shows the toast.
     */
    public long lastBackPressTime = 0L;
    public AppMeta dialogHelper;
    public SessionStore session;
    public AppFunc appFunc;
    public DataHealtyNext dataHealtyNext;
    public List<Listhealty> healthyList;
    /**
     * Maps each item key to its answer as a string, and is serialized into a SymptomPost on
     * submit.
     */
    public HashMap<String, String> answers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(MyApplication.Companion.getInstance().language);
        if (dialogHelper == null) {
            dialogHelper = new AppMeta(this);
        }

        AppMeta appMeta = dialogHelper;
        if (appMeta != null) appMeta.getLang();

        AppMeta meta = dialogHelper;
        // Throws NullPointerException when getLang returns null, so onCreate stops before the
        // layout is set.
        Objects.requireNonNull(meta == null ? null : meta.getLang());

        setContentView(R.layout.activity_hac_formid_next2);

        if (dialogHelper == null) {
            dialogHelper = new AppMeta(this);
        }

        session = new SessionStore(this);

        appFunc = new AppFunc(this);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.form_hac_title_type_1));
            actionBar.setSubtitle(getString(R.string.form_hac_title3));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The field is only assigned when the extra is present; otherwise it stays null and the
        // requireNonNull below throws.
        DataHealtyNext dt = getIntent().getParcelableExtra("data");
        if (dt != null) {
            dataHealtyNext = dt;
        }

        healthyList = dataHealtyNext == null ? null : dataHealtyNext.listhealty;

        answers = new HashMap<>();

        List<Listhealty> healthyList = this.healthyList;
        Objects.requireNonNull(healthyList);
        for (Listhealty item : healthyList) {
            String key = item.key;
            Objects.requireNonNull(key);
            // The free-text "lainnya" entry starts empty and every other key starts at "0"; a
            // repeated key keeps a single entry with the last value.
            if (Objects.equals(key, "lainnya")) {
                Map<String, String> answers = this.answers;
                Objects.requireNonNull(answers);
                answers.put(item.key, "");
            } else {
                Map<String, String> answers = this.answers;
                Objects.requireNonNull(answers);
                answers.put(item.key, "0");
            }
        }
        // Can be null when the layout has no view with this id, which is why the two steps below
        // check for null.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.keluhanList);

        List<Listhealty> healthyList2 = this.healthyList;
        Objects.requireNonNull(healthyList2);
        HealthyListAdapter mAdapter = new HealthyListAdapter(healthyList2, new IdNext2Setter(this));
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }

        ((CustomButtonBold) getCachedView(R.id.btn_register_next2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The session must hold data, or requireNonNull throws before any request is made.
                String data = session != null ? session.getData() : null;
                Gson gson = new Gson();
                Objects.requireNonNull(data);
                final TravelerTypePost post = gson.fromJson(data, TravelerTypePost.class);

                List foo = new ArrayList();
                // The Gson round trip turns the map into a JSON object and fills the SymptomPost
                // fields whose names match the keys; keys with no matching field are dropped.
                foo.add(new Gson().fromJson(new Gson().toJson(answers), SymptomPost.class));

                // Replaces any healty list read from the session with this one-element list.
                post.healty = foo;

                final LoadingDialog load = new LoadingDialog();
                load.show(
                        HacFormIdNext2Activity.this,
                        true, 1, getString(R.string.app_loading), false, null);

                RestApi api = RetrofitClient.instance.getRetrofit().create(RestApi.class);
                String send = new Gson().toJson(post);
                // The call is enqueued asynchronously, so onClick returns at once; the callback
                // gets this activity and the dialog, so it can act on both when the reply arrives.
                api.sendHacFormId(send).enqueue(new FormNext2Callback(HacFormIdNext2Activity.this, load));
            }
        });
    }

    /**
     * CLEAR_TOP plus NEW_TASK brings MentenActivity up and clears the activities above it, and
     * this screen then finishes itself.
     */
    public static final void openMentenActivity(HacFormIdNext2Activity activity) {
        Objects.requireNonNull(activity);
        Intent i = new Intent(activity, MentenActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        activity.finish();
    }

    public final void handleBackPress() {
        // If the last recorded press is more than 2000 ms old, this press only shows the toast and
        // records the time. For example, a press at t=10000 shows the toast and a press at t=11500
        // (gap 1500) finishes the screen.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(HacFormIdNext2Activity.this, R.string.form_hac_press_again_to_quit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes the event so the activity
        // is not closed directly.
        if (keyCode == 4) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    // Stores the answer for the key; the free-text "lainnya" entry keeps the capitalized text instead of the number
    public final void updateAnswer(String keyA, int v, String s) {
        Map<String, String> answers = this.answers;
        Objects.requireNonNull(answers);

        // Every entry is scanned for the key; a key not already in the map is ignored and never
        // added.
        for (Map.Entry<String, String> entry : answers.entrySet()) {
            if (Objects.equals(entry.getKey(), keyA)) {
                if (Objects.equals(entry.getKey(), "lainnya")) {
                    if (v == DEFAULT_VALUE) {
                        entry.setValue("");
                        continue;
                    } else if (s != null) {
                        entry.setValue(AppUtils.Companion.makeCapitalfirst(s));
                        continue;
                    } else {
                        entry.setValue("");
                    }
                } else {
                    // Numeric answers are stored as decimal strings, so v=3 becomes "3".
                    entry.setValue(String.valueOf(v));
                }

            }
        }
    }

    /**
     * Caches views by resource id and is created on first use.
     */
    public HashMap viewCache;

    public View getCachedView(int resId) {

        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A null result is also stored, but the null check runs findViewById again on the next
        // call.
        View v = (View) viewCache.get(resId);
        // look the view up if it isn't cached yet
        if (v == null) {
            v = findViewById(resId);

            // remember view
            viewCache.put(resId, v);
        }

        return v;

    }
}
