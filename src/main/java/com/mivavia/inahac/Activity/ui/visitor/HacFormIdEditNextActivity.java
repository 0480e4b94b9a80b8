/*
 * Lets a visitor revise saved health complaint answers and send the revised traveler record to the
 * server. onCreate reads a DataEditNext from the intent extra "data" and turns the first entry of
 * its healty list into objectHealth. It then fills complaintValues with one entry per listhealty
 * key, using the stored value or "0". updateComplaintValue rewrites single entries of that map.
 * The update button asks for confirmation, and its OK button calls onValue(1), which merges
 * complaintValues into the traveler JSON held in the session and posts it while a loading dialog
 * shows.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import app.context.AppUtils;
import app.locale.LocaleActivity;
import app.health.post.SymptomPost;
import app.health.post.TravelerPost;
import app.network.api.RetrofitClient;
import app.network.api.RestApi;
import app.adapter.HealthyDataAdapter;
import app.hac.callback.EditNextResultCallback;
import app.hac.callback.HacFormIdEditNextCallback;
import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HacFormIdEditNextActivity extends LocaleActivity implements IntListener {
    /**
     * Set only when the intent carries the "data" extra; otherwise it stays null and onCreate
     * throws further on.
     */
    public DataEditNext dataEditNext;
    /**
     * Starts as an empty object, so when no health data arrives every key lookup in onCreate falls
     * back to "0".
     */
    public JSONObject objectHealth = new JSONObject();
    public List<Listhealty> healthyList;
    /**
     * Maps each complaint key to its answer: a number string for ordinary keys and free text for
     * "lainnya". Gson serializes it as-is into a SymptomPost, so keys that match no field of that
     * class are dropped from the request.
     */
    public HashMap<String, String> complaintValues;

    public AppMeta progressHelper;

    public SessionStore userSession;

    public AppFunc appFunc;

    /**
     * Rewrites the matching entry in place through the entry view, which is allowed during
     * iteration. An unknown key changes nothing, and no entry is ever added. For example, key "k"
     * with checked 1 stores "1".
     */
    public final void updateComplaintValue(String key, int checked, String value) {
        Map<String, String> hashMap = this.complaintValues;
        // Throws if called before onCreate has built the map.
        Intrinsics.checkNotNull(hashMap);
		for(Map.Entry<String,String> stringStringEntry : hashMap.entrySet()) {
			if (Intrinsics.areEqual(stringStringEntry.getKey(), key)) {
				if (Intrinsics.areEqual(stringStringEntry.getKey(), "lainnya")) {
					// For "lainnya" the entry holds text: it is cleared when checked is 0 or value
					// is null, and otherwise holds value after makeCapitalfirst.
					if (checked == 0) {
						stringStringEntry.setValue("");
					} else if (value != null) {
						stringStringEntry.setValue(AppUtils.Companion.makeCapitalfirst(value));
					} else {
						stringStringEntry.setValue("");
					}
				} else {
					stringStringEntry.setValue(String.valueOf(checked));
				}
			}

		}
    }

    /**
     * Starts MentenActivity with CLEAR_TOP and NEW_TASK, so if that screen is already in the task
     * the screens above it are closed. It then finishes this activity.
     */
    public static final void openMainMenu(HacFormIdEditNextActivity activity) {
        Intent intent = new Intent(activity, MentenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onValue(int i) {
        // Only 1 starts the update, and the OK button of the confirmation dialog passes exactly 1.
        if (i == 1) {
            SessionStore sessionStore = this.userSession;
            String data = sessionStore != null ? sessionStore.getData() : null;
            // The session must already hold the traveler JSON; when it does not, this throws
            // before any request is made.
            Intrinsics.checkNotNull(data);
            TravelerPost travelerPost = new Gson().fromJson(data, TravelerPost.class);
            ArrayList<SymptomPost> arrayList = new ArrayList<>();
            // complaintValues goes through JSON to build a single SymptomPost. This one-element
            // list replaces whatever healty list the session record had.
            arrayList.add(new Gson().fromJson(new Gson().toJson(this.complaintValues), SymptomPost.class));
            travelerPost.healty = arrayList;
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.show(this, true, 1, getString(R.string.app_working), false, null);
            RestApi api = RetrofitClient.instance.getRetrofit().create(RestApi.class);

            // Only the sent copy carries the new answers; the session data itself is not rewritten
            // here.
            String sentEdit = new Gson().toJson(travelerPost);
            // The call is asynchronous. The callback receives the loading dialog, and this method
            // never dismisses it, so closing it is up to the callback.
            api.updateData(
                    sentEdit
            ).enqueue(new HacFormIdEditNextCallback(this, loadingDialog));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Setup runs inside one try so that checked JSON exceptions from JSONObject and getString
        // can leave onCreate through sneakyThrow.
        try {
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
            // Throws if AppMeta has no language value, which stops setup before the layout is set.
            Intrinsics.checkNotNull(appMeta2 != null ? appMeta2.getLang() : null);
            setContentView(R.layout.activity_hac_formid_edit_next);
            if (this.progressHelper == null) {
                this.progressHelper = new AppMeta(this);
            }
            this.userSession = new SessionStore(this);
            this.appFunc = new AppFunc(this);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.form_hac_title_type_1_edit));
            }
            ActionBar actionBar2 = getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.setDisplayHomeAsUpEnabled(true);
            }
            DataEditNext it = getIntent().getParcelableExtra("data");
            if (it != null) {
                this.dataEditNext = it;
                String __title = it.hac;
                ActionBar actionBar3 = getSupportActionBar();
                if (actionBar3 != null) {
                    // The hac text replaces the resource title set just above.
                    actionBar3.setTitle(__title);
                }
                DataEditNext data = this.dataEditNext;
                if (data != null) {
                    List<Healty> front_card = data.healty;
                    if (front_card != null) {
                        // Only the first healty entry is read, so an empty list makes get(0)
                        // throw. Gson serializes that entry so that its fields become the keys of
                        // objectHealth.
                        String object = new Gson().toJson(front_card.get(0));
                        this.objectHealth = new JSONObject(object);
                    }
                }
            }
            DataEditNext data2 = this.dataEditNext;
            this.healthyList = data2 != null ? data2.listhealty : null;
            this.complaintValues = new HashMap<>();
            List<Listhealty> list = this.healthyList;
            // A missing listhealty list, including the case where no "data" extra arrived, throws
            // here.
            Intrinsics.checkNotNull(list);
            for (Listhealty listhealty : list) {
                HashMap<String, String> hashMap = this.complaintValues;
                Intrinsics.checkNotNull(hashMap);
                String key = listhealty.key;
                Intrinsics.checkNotNull(key);

                // Take the stored value for this key, or "0" when the saved health data has none
                JSONArray names = this.objectHealth.names();
                // names() gives null for an empty object, so an empty array stands in for it.
                if (names == null) {
                    names = new JSONArray();
                }
                int length = names.length();
                // For example, if objectHealth is {"k1":"1"} and the keys are k1 and k2, the map
                // becomes k1→"1" and k2→"0".
                String value = "0";
                for (int index = 0; index < length; index++) {
                    String k = names.getString(index);
                    if (Intrinsics.areEqual(k, listhealty.key)) {
                        value = this.objectHealth.getString(k);
                        Intrinsics.checkNotNullExpressionValue(value, "objectHealth.getString(key)");
                        break;
                    }
                }

                // A duplicate key overwrites its entry with the same lookup result, so the map
                // keeps one entry per distinct key.
                hashMap.put(key, value);
            }
            List<Listhealty> list2 = this.healthyList;
            Intrinsics.checkNotNull(list2);

            String strFormHealty = new Gson().toJson(this.complaintValues);
            // The adapter gets a separate JSONObject snapshot of the map. Later calls to
            // updateComplaintValue change the map but not this snapshot.
            JSONObject objCmpltHealty = new JSONObject(strFormHealty);

            HealthyDataAdapter healthyAdapter = new HealthyDataAdapter(list2, objCmpltHealty,
                    new EditNextResultCallback(this));
            RecyclerView keluhanListview = (RecyclerView)findCachedView(R.id.keluhanList);
            if (keluhanListview != null) {
                keluhanListview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            }
            if (keluhanListview != null) {
                keluhanListview.setAdapter(healthyAdapter);
            }
            ((CustomButtonBold) findCachedView(R.id.btn_update_next2))
                    .setOnClickListener(new HacFormIdEditNextActivity.UpdateClickListener(this));
        } catch (Throwable thrown) {
            // Checked exceptions leave onCreate unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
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
     * Looks views up by id through viewCache, creating the map on first use. A null result is
     * stored too, but because get then returns null, the next call looks it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View vv = (View) this.viewCache.get(Integer.valueOf(id));
        if (vv == null) {
            vv = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), vv);
        }
        return vv;
    }


    /**
     * Static nested listener that holds the activity in a field. A click shows a cancelable dialog
     * whose cancel button only closes it and whose OK button starts the update.
     */
    public static class UpdateClickListener implements View.OnClickListener {
        HacFormIdEditNextActivity activity;
        UpdateClickListener(HacFormIdEditNextActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

            alertDialogBuilder.setTitle(this.activity.getString(R.string.txt_update));
            alertDialogBuilder.setMessage(this.activity.getString(R.string.form_hac_hint_updatemsg));
            alertDialogBuilder.setCancelable(true);

            alertDialogBuilder
                    .setNegativeButton(this.activity.getString(R.string.app_cancel), new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface di, int id) {
                            di.cancel();
                        }
                    })
                    .setPositiveButton(this.activity.getString(R.string.app_ok), new DialogInterface.OnClickListener() {

                        public final void onClick(DialogInterface di, int id) {
                            // onValue only enqueues the request, so the dialog closes straight
                            // away while the upload runs.
                            activity.onValue(1);
                            di.cancel();
                        }
                    });

            Dialog alertDialog = alertDialogBuilder.create();
            Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialogBuilder.create()");
            alertDialog.show();
        }
    }

    /**
     * Raw map from view id to View, filled lazily by findCachedView.
     */
    public HashMap viewCache;

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
