/*
 * Screen that collects health-item answers and posts them, merged with the traveller data from
 * SessionStore, through sendHacForm. A DataHealtyNext from the "data" extra provides the items.
 * Each item key gets an entry in the answers map, and updateAnswer changes those entries. The
 * adapter receives a FieldChangeHandler built with this activity. The submit button copies the map
 * into a SymptomPost attached to a TravelerPost, shows a loading dialog and lets
 * HacFormNext2Callback handle the reply. Closing the screen takes two back or up presses within
 * 2000 ms.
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
import app.health.post.TravelerPost;
import app.health.post.SymptomPost;
import app.hac.callback.FieldChangeHandler;
import app.hac.callback.HacFormNext2Callback;
import app.locale.LocaleActivity;
import app.network.api.RetrofitClient;
import app.network.api.RestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HacFormNext2Activity extends LocaleActivity {

    /**
     * In updateAnswer, this value of v clears the "lainnya" answer.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Epoch milliseconds of the press that last showed the exit toast; 0 means none yet.
     */
    public long lastBackPressTime = 0L;
    public AppMeta dialogHelper;
    public SessionStore session;
    public AppFunc appFunc;
    public DataHealtyNext dataHealtyNext;
    public List<Listhealty> healthyList;
    /**
     * Holds a string answer for each item key, and becomes the SymptomPost body on submit.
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
        // onCreate fails here with NullPointerException if getLang returns null.
        Objects.requireNonNull(meta == null ? null : meta.getLang());

        setContentView(R.layout.activity_hac_form_next2);

        if (dialogHelper == null) {
            dialogHelper = new AppMeta(this);
        }

        session = new SessionStore(this);

        appFunc = new AppFunc(this);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.form_hac_title_type_2));
            actionBar.setSubtitle(getString(R.string.form_hac_title3));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Without the extra, dataHealtyNext stays null and the list check below throws
        // NullPointerException.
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
            // "lainnya" holds free text and starts as ""; every other key starts as "0".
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
        // The cached lookup may return null, so the layout manager and adapter are only set on a
        // non-null view.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.keluhanList);

        List<Listhealty> healthyList2 = this.healthyList;
        Objects.requireNonNull(healthyList2);
        HealthyListAdapter mAdapter = new HealthyListAdapter(healthyList2, new FieldChangeHandler(this));
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }

        ((CustomButtonBold) getCachedView(R.id.btn_register_next2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Missing session data makes requireNonNull throw, and nothing is sent.
                String data = session != null ? session.getData() : null;
                Gson gson = new Gson();
                Objects.requireNonNull(data);
                final TravelerPost post = gson.fromJson(data, TravelerPost.class);

                List foo = new ArrayList();
                // The map is converted to JSON and then read as a SymptomPost; each key fills the
                // field with the same name, and unknown keys are ignored.
                foo.add(new Gson().fromJson(new Gson().toJson(answers), SymptomPost.class));

                // Whatever healty value came from the session is overwritten with this single
                // answer object.
                post.healty = foo;

                final LoadingDialog load = new LoadingDialog();
                load.show(
                        HacFormNext2Activity.this,
                        true, 1, getString(R.string.app_loading), false, null);

                RestApi api = RetrofitClient.instance.getRetrofit().create(RestApi.class);
                String send = new Gson().toJson(post);
                // Enqueued asynchronously; the callback holds the dialog and this activity to
                // handle the outcome.
                api.sendHacForm(send).enqueue(new HacFormNext2Callback(HacFormNext2Activity.this, load));
            }
        });
    }

    /**
     * Starts MentenActivity with CLEAR_TOP and NEW_TASK, clearing the screens above it, then
     * finishes this activity.
     */
    public static final void openMentenActivity(HacFormNext2Activity activity) {
        Objects.requireNonNull(activity);
        Intent i = new Intent(activity, MentenActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        activity.finish();
    }

    public final void handleBackPress() {
        // A first press, or one more than 2000 ms after the last recorded one, shows the toast and
        // resets the timer. For example, presses at 5000 and 8000 both show the toast, while 8000
        // followed by 9000 finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(HacFormNext2Activity.this, R.string.form_hac_press_again_to_quit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK; the event is consumed so back goes through the double-press check.
        if (keyCode == 4) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow uses the same double-press rule, and super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    // Stores the answer for the key; the free-text "lainnya" entry keeps the capitalized text instead of the number
    public final void updateAnswer(String keyA, int v, String s) {
        Map<String, String> answers = this.answers;
        Objects.requireNonNull(answers);

        // Only an entry that already exists can change; an unknown key leaves the map as it is.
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
                    // Any other key stores v as text, for example 0 becomes "0".
                    entry.setValue(String.valueOf(v));
                }

            }
        }
    }

    /**
     * Maps resource ids to views and is created lazily.
     */
    public HashMap viewCache;

    public View getCachedView(int resId) {

        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A cached null is found again with findViewById, so a missing view is looked up on every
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
