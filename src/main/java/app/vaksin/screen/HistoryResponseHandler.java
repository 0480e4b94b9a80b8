/*
 * Handles the result of the vaccination history request by switching on the HTTP status code. On
 * 200, it converts the response data into VaksinHistoryData items and stores them on the activity.
 * It then either binds them to a vertical recycler with a document-sheet click listener or shows
 * the empty-list image. On 401, it shows the session-failed layout and wires the relogin button.
 * Any other code shows a server-failure warning and the empty-list image. Each branch also posts a
 * VaksinHistoryRunnable with case 0, 1 or 2 to a Handler on the calling thread's looper, to run
 * 700 ms later.
 */
package app.vaksin.screen;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.gson.Gson;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;
import com.mivavia.inahac.Vaksinku.VaksinHistoryActivity;
import com.mivavia.inahac.Vaksinku.VaksinHistoryDocumentSheetListener;
import com.mivavia.inahac.Vaksinku.VaksinHistoryReloginListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.adapter.VaccineHistoryAdapter;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.vendor.RestDataVendor;
import app.model.VaksinHistoryData;
import app.util.AppUtils;

import java.util.Collection;
import java.util.List;


/**
 * Takes the status code and the vendor response, and writes the list, recycler and adapter fields
 * of the activity it holds.
 */
public final class HistoryResponseHandler extends Lambda<Unit> implements Function2<Integer, RestDataVendor, Unit> {

    public final VaksinHistoryActivity activity;

    @Override
    public Unit invoke(Integer code, RestDataVendor response) {

        // The code is unboxed here, so a null code would throw a NullPointerException at this
        // point.
        int statusCode = ((Number)code).intValue();
        RestDataVendor body = response;
        ImageView noListImage;
        switch(statusCode) {
            case 200:
                (new Handler()).postDelayed(new VaksinHistoryRunnable(0,this), 700L);
                VaksinHistoryActivity listActivity = this.activity;
                // The data is turned back into JSON and parsed again as VaksinHistoryData[]. A
                // null body becomes the JSON text "null", which Gson parses to null; that is
                // treated as an empty array.
                Object parsed = (new Gson()).fromJson((new Gson()).toJson(body != null ? body.getDatas() : null), VaksinHistoryData[].class);
                if (parsed == null) {
                    parsed = new VaksinHistoryData[0];
                }
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(Gson().t…HistoryData>::class.java)");
                // The list is stored on the activity as vaksinList, and the lines below read it
                // back from there rather than from the local array.
                listActivity.vaksinList = AppUtils.toList((VaksinHistoryData[])parsed);
                Collection historyList = this.activity.vaksinList;
                Intrinsics.checkNotNull(historyList);
                // An empty array shows the Imgno_list image and detaches any adapter from the
                // recycler.
                if (!historyList.isEmpty()) {
                    noListImage = (ImageView)this.activity.findCachedView(R.id.Imgno_list);
                    Intrinsics.checkNotNullExpressionValue(noListImage, "Imgno_list");
                    noListImage.setVisibility(View.GONE);
                    // The recycler field is assigned only in this non-empty branch, so the empty
                    // branch below can find it still null on a first load.
                    this.activity.recyclerView = (RecyclerView)this.activity.findCachedView(R.id.recyclerListTestLab);
                    List<VaksinHistoryData> items = this.activity.vaksinList;
                    if (items != null) {
                        // A new adapter is built on every successful non-empty load and replaces
                        // any earlier one instead of updating it.
                        this.activity.vaksinAdapter = new VaccineHistoryAdapter(items);
                        AppUtils.setLinearLayoutManager(this.activity.recyclerView, RecyclerView.VERTICAL, false);
                        RecyclerView recycler = this.activity.recyclerView;
                        Intrinsics.checkNotNull(recycler);
                        recycler.setAdapter(this.activity.vaksinAdapter);
                        VaccineHistoryAdapter adapter = this.activity.vaksinAdapter;
                        if (adapter != null) {
                            VaksinHistoryDocumentSheetListener clickListener = new VaksinHistoryDocumentSheetListener(this.activity);
                            Intrinsics.checkNotNullParameter(clickListener, "mItemClickListener");
                            // Item taps go to a VaksinHistoryDocumentSheetListener that holds this
                            // activity.
                            adapter.listener = clickListener;
                        }
                    }
                } else {
                    // Clearing the adapter stops rows from an earlier load staying visible when
                    // the new result is empty.
                    RecyclerView staleRecycler = this.activity.recyclerView;
                    if (staleRecycler != null) {
                        staleRecycler.setAdapter(null);
                    }
                    noListImage = (ImageView)this.activity.findCachedView(R.id.Imgno_list);
                    Intrinsics.checkNotNullExpressionValue(noListImage, "Imgno_list");
                    noListImage.setVisibility(View.VISIBLE);
                }
                break;
            case 401:
                // Session expired: show the login prompt
                (new Handler()).postDelayed(new VaksinHistoryRunnable(1,this), 700L);
                VaksinHistoryActivity loginActivity = this.activity;
                // The empty-list image is hidden so that only the session-failed layout shows.
                ImageView hiddenImage = (ImageView)loginActivity.findCachedView(R.id.Imgno_list);
                Intrinsics.checkNotNullExpressionValue(hiddenImage, "Imgno_list");
                hiddenImage.setVisibility(View.GONE);
                View failedLayout =  loginActivity.findCachedView( R.id.lyt_sessfailed_loginin);
                Intrinsics.checkNotNullExpressionValue(failedLayout, "lyt_sessfailed_loginin");
                failedLayout.setVisibility(View.VISIBLE);
                // The flags are wrapped in Ref.BooleanRef so the relogin listener shares them and
                // can change them after this method returns. hasEmail becomes true only when a
                // session exists and its email is non-null.
                Ref.BooleanRef hasEmail = new Ref.BooleanRef();
                hasEmail.element = false;
                Ref.BooleanRef handled = new Ref.BooleanRef();
                handled.element = false;
                SessionStore session = loginActivity.session;
                if (session != null && session.getEmail() != null) {
                    hasEmail.element = true;
                }

                ((CustomNexaButton)loginActivity.findCachedView( R.id.sessdologin)).setOnClickListener(new  VaksinHistoryReloginListener(loginActivity, hasEmail, handled));
                break;
            default:
                (new Handler()).postDelayed(new VaksinHistoryRunnable(2,this), 700L);
                // Codes other than 200 and 401, for example 500, land here. If appFunc is null the
                // warning is skipped, but the empty-list image is still shown.
                AppFunc appFunc =this.activity.appFunc;
                if (appFunc != null) {
                    AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }

                noListImage = (ImageView) this.activity.findCachedView(R.id.Imgno_list);
                Intrinsics.checkNotNullExpressionValue(noListImage, "Imgno_list");
                noListImage.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    public HistoryResponseHandler(VaksinHistoryActivity activity) {
        // super(2) records the arity that matches Function2.
        super(2);
        this.activity = activity;
    }
}
