/*
 * Turns the status code and body of the publication-list request into screen state on a
 * BantuanPublikasiActivity. A 200 touches the presenter's session stamp, converts the body into
 * SupportCommondFile items stored in publikasiList and shows them through a fresh FileAdapter, or
 * shows the no-list image when there are none. A 401 reveals the session-failed layout and wires
 * its login button; other codes show the no-list image and a server-failure warning. Each path
 * finishes by queueing PublicationHideTask.
 */
package app.support.assistance;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanPublikasiActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanPublikasiToLoginListener;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.adapter.FileAdapter;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;
import app.model.SupportCommondFile;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PublicationResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final BantuanPublikasiActivity activity;

    @Override
    public Unit invoke(Integer code, RestData restData) {
        // Unboxes the code for the primitive overload, so a null code throws NullPointerException;
        // the result is always Unit.
        invoke(code.intValue(), restData);
        return Unit.INSTANCE;
    }

    void invoke(int statusCode, RestData restData) {
        // Worked cases: 200 reaches the success branch, 401 the login branch, and any other value
        // such as 404 or 500 the generic failure branch.
        if (statusCode != 200) {
            if (statusCode != 401) {
                ImageView imageView = (ImageView) activity._$_findCachedViewById(R.id.Imgno_list);
                imageView.setVisibility(View.VISIBLE);
                AppFunc appFunc = activity.appFunc;
                // With no AppFunc on the activity the warning is skipped and only the image marks
                // the failure.
                if (appFunc != null) {
                    AppFunc.userMsgDefaults(appFunc, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
            } else {
                int defaultValue = BantuanPublikasiActivity.DEFAULT_VALUE;
                View view = activity._$_findCachedViewById(R.id.lyt_sessfailed_loginin);
                view.setVisibility(View.VISIBLE);
                ((CustomNexaButton) activity._$_findCachedViewById(R.id.sessdologin))
                        .setOnClickListener(new BantuanPublikasiToLoginListener(activity));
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
            // A null body or null data leaves the image hidden and keeps the earlier
            // publikasiList, recycler view and adapter as they were.
            if (restData != null) {
                Object obj = restData.getDatas();
                if (obj != null) {
                    BantuanPublikasiActivity bantuanPublikasiActivity = activity;
                    Gson gson = new Gson();
                    // Unlike the two other lists, this payload is cast to a SupportCommondFile
                    // array before being wrapped, and it replaces publikasiList on every
                    // successful response carrying data.
                    Object fromJson = AppUtils.convertNonNull(obj, gson, SupportCommondFile[].class,
                            "Gson().fromJson(Gson().t\u2026CommondFile>::class.java)");
                    bantuanPublikasiActivity.publikasiList = AppUtils.toList((SupportCommondFile[]) fromJson);
                    BantuanPublikasiActivity bantuanPublikasiActivity2 = activity;
                    List<SupportCommondFile> list = bantuanPublikasiActivity2.publikasiList;
                    // An empty array shows the image and detaches any previously set adapter.
                    if (!list.isEmpty()) {
                        // The recycler view reference is re-read and stored on the activity, and
                        // each non-empty response builds a new FileAdapter instead of updating the
                        // old one.
                        bantuanPublikasiActivity2.recyclerView = (RecyclerView) bantuanPublikasiActivity2._$_findCachedViewById(R.id.recyclerListpublication);
                        List<SupportCommondFile> list2 = bantuanPublikasiActivity2.publikasiList;
                        if (list2 != null) {
                            bantuanPublikasiActivity2.adapter = new FileAdapter(list2);
                            AppUtils.setLinearLayoutManager(bantuanPublikasiActivity2.recyclerView, RecyclerView.VERTICAL, false);
                            RecyclerView recyclerView = bantuanPublikasiActivity2.recyclerView;
                            recyclerView.setAdapter(bantuanPublikasiActivity2.adapter);
                            FileAdapter fileAdapter = bantuanPublikasiActivity2.adapter;
                            if (fileAdapter != null) {
                                // The activity becomes the adapter's listener only after the
                                // adapter is attached.
                                fileAdapter.listener = bantuanPublikasiActivity2;
                            }
                        }
                    } else {
                        ImageView imageView2 = (ImageView) bantuanPublikasiActivity2._$_findCachedViewById(R.id.Imgno_list);
                        imageView2.setVisibility(View.VISIBLE);
                        ((RecyclerView) bantuanPublikasiActivity2._$_findCachedViewById(R.id.recyclerListpublication)).setAdapter(null);
                    }
                }
            }
        }
        // Runs after every branch; new Handler() binds to the calling thread's Looper, and
        // PublicationHideTask fires 700 ms later to switch the indicator off.
        new Handler().postDelayed(new PublicationHideTask(this), 700L);
    }

    public PublicationResponseHandler(BantuanPublikasiActivity bantuanPublikasiActivity) {
        // 2 is the arity passed to Kotlin's Lambda, matching the two invoke parameters.
        super(2);
        this.activity = bantuanPublikasiActivity;
    }
}
