/*
 * Handles the result of the test-lab request by switching on the HTTP status code. On 200, it
 * converts the response data into TestLabData items and stores them on the activity. It then
 * either binds them to a vertical recycler with a document-sheet click listener or shows the
 * empty-list image. On 401, it shows the session-failed layout and wires the relogin button. Any
 * other code shows a server-failure warning and the empty-list image. Each branch also posts a
 * VaksinTestLabRunnable with case 0, 1 or 2 to a Handler on the calling thread's looper, to run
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
import com.mivavia.inahac.Vaksinku.VaksinTestLabActivity;
import com.mivavia.inahac.Vaksinku.VaksinTestLabDocumentSheetListener;
import com.mivavia.inahac.Vaksinku.VaksinTestLabReloginListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.adapter.TestLabAdapter;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.vendor.RestDataVendor;
import app.model.TestLabData;
import app.util.AppUtils;

import java.util.Collection;
import java.util.List;


/**
 * Takes the status code and the vendor response, and writes the list, recycler and adapter fields
 * of the activity it holds.
 */
public final class TestLabResponseHandler extends Lambda<Unit> implements Function2<Integer, RestDataVendor, Unit> {

    public final VaksinTestLabActivity activity;

    @Override
    public Unit invoke(Integer code, RestDataVendor response) {
        // The code is unboxed here, so a null code would throw a NullPointerException at this
        // point.
        int statusCode = ((Number)code).intValue();
        RestDataVendor body = response;
        ImageView noListImage;
        switch(statusCode) {
            case 200:
                (new Handler()).postDelayed(new VaksinTestLabRunnable(0,this), 700L);
                VaksinTestLabActivity listActivity = this.activity;
                // The data is turned back into JSON and parsed again as TestLabData[]. A null body
                // becomes the JSON text "null", which Gson parses to null, so an empty array is
                // used instead.
                Object parsed = (new Gson()).fromJson((new Gson()).toJson(body != null ? body.getDatas() : null), TestLabData[].class);
                if (parsed == null) {
                    parsed = new TestLabData[0];
                }
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(Gson().t…TestLabData>::class.java)");
                // The list is stored on the activity as testLabList, and the lines below read it
                // back from there.
                listActivity.testLabList = AppUtils.toList((TestLabData[])parsed);
                Collection testLabs = this.activity.testLabList;
                Intrinsics.checkNotNull(testLabs);
                // An empty array shows the Imgno_list image and detaches any adapter from the
                // recycler; a non-empty one hides the image.
                if (!testLabs.isEmpty()) {
                    this.activity.findCachedView(R.id.Imgno_list).setVisibility(View.GONE);
                    // The recycler field is assigned only in this non-empty branch, so the empty
                    // branch below can find it still null on a first load.
                    this.activity.recyclerView = (RecyclerView)this.activity.findCachedView(R.id.recyclerListTestLab);
                    List<TestLabData> items = this.activity.testLabList;
                    if (items != null) {
                        // A new adapter is built on every successful non-empty load and replaces
                        // any earlier one.
                        this.activity.testLabAdapter = new TestLabAdapter(items);
                        AppUtils.setLinearLayoutManager(this.activity.recyclerView, RecyclerView.VERTICAL, false);
                        RecyclerView recycler = this.activity.recyclerView;
                        Intrinsics.checkNotNull(recycler);
                        recycler.setAdapter(this.activity.testLabAdapter);
                        TestLabAdapter adapter = this.activity.testLabAdapter;
                        if (adapter != null) {
                            VaksinTestLabDocumentSheetListener clickListener = new VaksinTestLabDocumentSheetListener(this.activity);
                            Intrinsics.checkNotNullParameter(clickListener, "mItemClickListener");
                            // Item taps go to a VaksinTestLabDocumentSheetListener that holds this
                            // activity.
                            adapter.listener = clickListener;
                        }
                    }
                } else {
                    // Clearing the adapter stops rows from an earlier load staying visible when
                    // the new result is empty.
                    if (this.activity.recyclerView != null) this.activity.recyclerView.setAdapter(null);
                    noListImage = (ImageView)this.activity.findCachedView(R.id.Imgno_list);
                    Intrinsics.checkNotNullExpressionValue(noListImage, "Imgno_list");
                    noListImage.setVisibility(View.VISIBLE);
                }
                break;
            case 401:
                // Session expired: show the login prompt
                (new Handler()).postDelayed(new VaksinTestLabRunnable(1,this), 700L);
                VaksinTestLabActivity loginActivity = this.activity;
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

                ((CustomNexaButton)loginActivity.findCachedView( R.id.sessdologin)).setOnClickListener(new  VaksinTestLabReloginListener(loginActivity, hasEmail, handled));
                break;
            default:
                (new Handler()).postDelayed(new VaksinTestLabRunnable(2,this), 700L);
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

    public TestLabResponseHandler(VaksinTestLabActivity activity) {
        // super(2) records the arity that matches Function2.
        super(2);
        this.activity = activity;
    }
}
