/*
 * Turns the status code and body of the assistant-list request into screen state on a
 * BantuanInfoActivity. A 200 touches the session stamp, converts the body into SupportCommondData
 * items stored in infoList and shows them through a fresh HelpInfoAdapter, or shows the no-list
 * image when there are none. A 401 reveals the session-failed layout with a login button; any
 * other code shows the no-list image and a server-failure warning. Every path then queues
 * AssistantHideTask to switch the refresh indicator off.
 */
package app.support.assistance;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanInfoActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanInfoToLoginListener;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.adapter.HelpInfoAdapter;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;
import app.model.SupportCommondData;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AssistantResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final BantuanInfoActivity activity;

    @Override
    public Unit invoke(Integer code, RestData restData) {
        // Unboxes the code for the primitive overload, so a null code throws NullPointerException;
        // the result is always Unit.
        invoke(code.intValue(), restData);
        return Unit.INSTANCE;
    }

    void invoke(int statusCode, RestData restData) {
        // For example 200 takes the success branch, 401 the login branch, and 404 or 500 the
        // generic failure branch.
        if (statusCode != 200) {
            if (statusCode != 401) {
                ImageView imageView = (ImageView) activity.getCachedView(R.id.Imgno_list);
                imageView.setVisibility(View.VISIBLE);
                AppFunc appFunc = activity.appFunc;
                // Without an AppFunc no warning appears, and the image is the only feedback.
                if (appFunc != null) {
                    AppFunc.userMsgDefaults(appFunc, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
            } else {
                int noValue = BantuanInfoActivity.NO_VALUE;
                View view = activity.getCachedView(R.id.lyt_sessfailed_loginin);
                view.setVisibility(View.VISIBLE);
                ((CustomNexaButton) activity.getCachedView(R.id.sessdologin))
                        .setOnClickListener(new BantuanInfoToLoginListener(activity));
            }
        } else {
            SessionStore sessionStore = activity.adapter;
            if (sessionStore != null) {
                // Only a 200 response refreshes the session stamp, and only when a session store is
                // set.
                sessionStore.touchStamp();
            }
            // Hidden by default; shown again below when the list is empty
            ImageView imageView3 = (ImageView) activity.getCachedView(R.id.Imgno_list);
            imageView3.setVisibility(View.GONE);
            // If the body or its data is null, the image stays hidden and infoList, the recycler
            // view and its adapter keep their earlier values.
            if (restData != null) {
                Object obj = restData.getDatas();
                if (obj != null) {
                    BantuanInfoActivity bantuanInfoActivity = activity;
                    Gson gson = new Gson();
                    Object parsed = AppUtils.convertNonNull(obj, gson, SupportCommondData[].class,
                            "Gson().fromJson(Gson().t\u2026CommondData>::class.java)");
                    bantuanInfoActivity.infoList = AppUtils.toList((SupportCommondData[]) parsed);
                    BantuanInfoActivity bantuanInfoActivity2 = activity;
                    List<SupportCommondData> list = bantuanInfoActivity2.infoList;
                    if (!list.isEmpty()) {
                        // Each non-empty response builds a new HelpInfoAdapter over the new list
                        // instead of updating the previous one.
                        bantuanInfoActivity2.recyclerView = (RecyclerView) bantuanInfoActivity2.getCachedView(R.id.recyclerListinformation);
                        List<SupportCommondData> list2 = bantuanInfoActivity2.infoList;
                        if (list2 != null) {
                            bantuanInfoActivity2.listAdapter = new HelpInfoAdapter(list2);
                            AppUtils.setLinearLayoutManager(bantuanInfoActivity2.recyclerView, RecyclerView.VERTICAL, false);
                            RecyclerView recyclerView = bantuanInfoActivity2.recyclerView;
                            recyclerView.setAdapter(bantuanInfoActivity2.listAdapter);
                            HelpInfoAdapter helpInfoAdapter = bantuanInfoActivity2.listAdapter;
                            if (helpInfoAdapter != null) {
                                // The adapter gets the activity as its host only after it is
                                // attached.
                                helpInfoAdapter.host = bantuanInfoActivity2;
                            }
                        }
                    } else {
                        // An empty array shows the image but leaves any adapter already set on the
                        // recycler view in place.
                        ImageView imageView2 = (ImageView) bantuanInfoActivity2.getCachedView(R.id.Imgno_list);
                        imageView2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Runs after every branch; new Handler() uses the calling thread's Looper, and the hide
        // task fires 700 ms later, so the indicator stays on briefly after the response.
        new Handler().postDelayed(new AssistantHideTask(this), 700L);
    }

    public AssistantResponseHandler(BantuanInfoActivity bantuanInfoActivity) {
        // 2 is the arity given to Kotlin's Lambda, matching the two invoke parameters.
        super(2);
        this.activity = bantuanInfoActivity;
    }
}
