/*
 * Shows the maintenance screen and lets the user check whether the service is back. Pressing the
 * check button hides it, shows the progress bar and posts a "ping" request whose JSON body holds
 * the current time. MentenCheckCallback receives the response. The locale comes from AppMeta here
 * rather than from MyApplication.
 */
package com.mivavia.inahac;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.gson.Gson;

import app.dialog.AppMeta;
import app.locale.LocaleActivity;
import app.network.api.RestClient;
import app.splash.MentenCheckCallback;

import java.util.HashMap;

public final class MentenActivity extends LocaleActivity {
    public ProgressBar progressBar;
    public AppMeta prefs;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppMeta(this);
        // The locale is applied before setContentView so the inflated layout uses it.
        applyLocale(prefs.getLang());
        setContentView(R.layout.activity_menten);

        progressBar = (ProgressBar) getCachedView(R.id.progressBar);

        ((Button) getCachedView(R.id.menten_check)).setOnClickListener(view -> {
            Button button = (Button) getCachedView(R.id.menten_check);
            // Hiding the button stops a second ping from this screen until something shows it
            // again.
            button.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            HashMap<String, Object> strMap = new HashMap<>();
            // Gson serialises the long as a plain number, for example {"reqtime":123}.
            strMap.put("reqtime", System.currentTimeMillis());
            String json = new Gson().toJson(strMap);
            RestClient.postRest("ping", json, new MentenCheckCallback(this));
        });
    }

    // Looks up a view once and keeps it for later calls
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
