/*
 * Turns the status code and body of the hospital-list request into screen state on a
 * BantuanRumahSakitActivity. A 200 touches the session stamp held by the activity's presenter,
 * converts the body into SupportCommondData items stored in hospitalList and shows them through a
 * fresh HospitalAdapter, or shows the no-list image when there are none. A 401 reveals the
 * session-failed layout and wires its login button; other codes show the no-list image and a
 * server-failure warning. Every path ends by queueing HospitalHideTask.
 */
package app.support.assistance;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanRumahSakitActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanRumahSakitToLoginListener;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.adapter.HospitalAdapter;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;
import app.model.SupportCommondData;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class HospitalResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final BantuanRumahSakitActivity activity;

    @Override
    public Unit invoke(Integer code, RestData restData) {
        // Unboxes the code for the primitive overload, so a null code throws NullPointerException;
        // the result is always Unit.
        invoke(code.intValue(), restData);
        return Unit.INSTANCE;
    }

    void invoke(int statusCode, RestData restData) {
        // Worked cases: 200 goes to the success branch, 401 to the login branch, and any other
        // value such as 403 or 503 to the generic failure branch.
        if (statusCode != 200) {
            if (statusCode != 401) {
                ImageView imageView = (ImageView) activity._$_findCachedViewById(R.id.Imgno_list);
                imageView.setVisibility(View.VISIBLE);
                AppFunc appFunc = activity.appFunc;
                // When the activity has no AppFunc the warning is skipped and only the image
                // signals the failure.
                if (appFunc != null) {
                    AppFunc.userMsgDefaults(appFunc, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
            } else {
                int defaultValue = BantuanRumahSakitActivity.DEFAULT_VALUE;
                View view = activity._$_findCachedViewById(R.id.lyt_sessfailed_loginin);
                view.setVisibility(View.VISIBLE);
                ((CustomNexaButton) activity._$_findCachedViewById(R.id.sessdologin))
                        .setOnClickListener(new BantuanRumahSakitToLoginListener(activity));
            }
        } else {
            SessionStore sessionStore = activity.presenter;
            // A missing presenter only skips the stamp update; the body is still processed below.
            if (sessionStore != null) {
                sessionStore.touchStamp();
            }
            // Hidden by default; shown again below when the list is empty
            ImageView imageView3 = (ImageView) activity._$_findCachedViewById(R.id.Imgno_list);
            imageView3.setVisibility(View.GONE);
            // A null body or null data leaves the image hidden and keeps the earlier hospitalList,
            // recycler view and adapter untouched.
            if (restData != null) {
                Object data = restData.getDatas();
                if (data != null) {
                    BantuanRumahSakitActivity bantuanRumahSakitActivity = activity;
                    Gson gson = new Gson();
                    Object fromJson = AppUtils.convertNonNull(data, gson, SupportCommondData[].class,
                            "Gson().fromJson(Gson().t\u2026CommondData>::class.java)");
                    // The converted payload is cast to a SupportCommondData array and wrapped as a
                    // list, replacing hospitalList on every successful response that carries data.
                    bantuanRumahSakitActivity.hospitalList = AppUtils.toList((SupportCommondData[]) fromJson);
                    BantuanRumahSakitActivity bantuanRumahSakitActivity2 = activity;
                    List<SupportCommondData> list = bantuanRumahSakitActivity2.hospitalList;
                    // An empty array shows the image and detaches any previously set adapter.
                    if (!list.isEmpty()) {
                        // The recycler view reference is re-read and stored on the activity, and a
                        // new HospitalAdapter is built for each non-empty response rather than
                        // updating the old one.
                        bantuanRumahSakitActivity2.recyclerView = (RecyclerView) bantuanRumahSakitActivity2._$_findCachedViewById(R.id.recyclerListrumahsakit);
                        List<SupportCommondData> list2 = bantuanRumahSakitActivity2.hospitalList;
                        if (list2 != null) {
                            bantuanRumahSakitActivity2.adapter = new HospitalAdapter(list2);
                            AppUtils.setLinearLayoutManager(bantuanRumahSakitActivity2.recyclerView, RecyclerView.VERTICAL, false);
                            RecyclerView recyclerView = bantuanRumahSakitActivity2.recyclerView;
                            recyclerView.setAdapter(bantuanRumahSakitActivity2.adapter);
                            HospitalAdapter hospitalAdapter = bantuanRumahSakitActivity2.adapter;
                            if (hospitalAdapter != null) {
                                // The activity becomes the adapter's listener only after the
                                // adapter is attached.
                                hospitalAdapter.listener = bantuanRumahSakitActivity2;
                            }
                        }
                    } else {
                        ((RecyclerView) bantuanRumahSakitActivity2._$_findCachedViewById(R.id.recyclerListrumahsakit)).setAdapter(null);
                        ImageView imageView2 = (ImageView) bantuanRumahSakitActivity2._$_findCachedViewById(R.id.Imgno_list);
                        imageView2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Runs after every branch; new Handler() binds to the calling thread's Looper, and
        // HospitalHideTask runs 700 ms later to switch the indicator off.
        new Handler().postDelayed(new HospitalHideTask(this), 700L);
    }

    public HospitalResponseHandler(BantuanRumahSakitActivity bantuanRumahSakitActivity) {
        // 2 is the arity passed to Kotlin's Lambda, matching the two invoke parameters.
        super(2);
        this.activity = bantuanRumahSakitActivity;
    }
}
