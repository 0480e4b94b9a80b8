/*
 * Handles the test-lab list response as a two-argument Kotlin function of status code and
 * envelope. Each branch first posts a TestLabRunnable 700 ms later with a branch id: 0 for 200, 1
 * for 401, 2 otherwise. A 200 then fills the list, a 401 shows the session-failed layout with a
 * relogin button, and any other code shows a warning and the no-list image. It must run on a
 * thread with a Looper, since new Handler() binds to the current thread's looper.
 */
package app.obdetec.actions;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.gson.Gson;
import com.mivavia.inahac.Obdetec.TestLabActivity;
import com.mivavia.inahac.Obdetec.TestLabDocumentSheetListener;
import com.mivavia.inahac.Obdetec.TestLabReloginListener;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.List;

import app.adapter.TestLabAdapter;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.vendor.RestDataVendor;
import app.model.TestLabData;
import app.util.AppUtils;

public final class TestLabResponseHandler extends Lambda<Unit> implements Function2<Integer, RestDataVendor, Unit> {

	public final TestLabActivity activity;

	@Override
	public Unit invoke(Integer code, RestDataVendor data) {
		// The code is unboxed through Number, so a null code throws before any branch runs.
		int responseCode = ((Number) code).intValue();
		RestDataVendor vendorData = (RestDataVendor) data;
		switch(responseCode) {
			case 200:
				(new Handler()).postDelayed(new TestLabRunnable(0, this), 700L);
				TestLabActivity testLabActivity = this.activity;
				Object listData = vendorData != null ? vendorData.getDatas() : null;
				// datas arrives as an untyped Object, so it is serialized back to JSON and parsed
				// as a TestLabData array. A null datas serializes to "null", which parses to null
				// and ends up as an empty list.
				TestLabData testLabArray[] = new Gson().fromJson(new Gson().toJson(listData),
						TestLabData[].class);
				testLabActivity.testLabList = ArraysKt.toList(testLabArray != null ? testLabArray : new TestLabData[0]);
				Collection testLabCollection = testLabActivity.testLabList;
				Intrinsics.checkNotNull(testLabCollection);
				// A non-empty list hides the no-list image and builds the adapter; an empty one
				// detaches any adapter and shows the image instead.
				if (testLabCollection.isEmpty() ^ true) {
					TestLabActivity activity = this.activity;
					activity.findViewCached(R.id.Imgno_list).setVisibility(View.GONE);
					activity.recyclerView = (RecyclerView) activity.findViewCached(R.id.recyclerListTestLab);
					List<TestLabData> testLabDatas = activity.testLabList;
					if (testLabDatas != null) {

						// Each 200 response with items builds a new adapter, and the click
						// listener is attached after the adapter is set on the recycler view.
						activity.adapter = new TestLabAdapter(testLabDatas);
						AppUtils.setLinearLayoutManager(activity.recyclerView, RecyclerView.VERTICAL, false);
						RecyclerView recyclerView = activity.recyclerView;
						Intrinsics.checkNotNull(recyclerView);
						recyclerView.setAdapter(activity.adapter);
						TestLabAdapter adapter = activity.adapter;
						if (adapter != null) {
							TestLabDocumentSheetListener clickListener = new TestLabDocumentSheetListener(activity);
							Intrinsics.checkNotNullParameter(clickListener, "mItemClickListener");
							adapter.listener = clickListener;
						}

					}
				} else {
					// On an empty list the recycler view is cleared only if an earlier response
					// already looked it up; otherwise the field is still null and nothing is
					// detached.
					if (this.activity.recyclerView != null) this.activity.recyclerView.setAdapter(null);
					ImageView emptyImage = (ImageView) this.activity.findViewCached(R.id.Imgno_list);
					Intrinsics.checkNotNullExpressionValue(emptyImage, "Imgno_list");
					emptyImage.setVisibility(View.VISIBLE);
				}
				break;
			case 401:
				(new Handler()).postDelayed(new TestLabRunnable(1, this), 700L);
				TestLabActivity sessionActivity = this.activity;
				ImageView hiddenImage = (ImageView) sessionActivity.findViewCached(R.id.Imgno_list);
				Intrinsics.checkNotNullExpressionValue(hiddenImage, "Imgno_list");
				// Hides the empty-list image and shows the session-failed layout.
				hiddenImage.setVisibility(View.GONE);
				View lytfailed = sessionActivity.findViewCached(R.id.lyt_sessfailed_loginin);
				Intrinsics.checkNotNullExpressionValue(lytfailed, "lyt_sessfailed_loginin");
				lytfailed.setVisibility(View.VISIBLE);
				// mUserIsLogin becomes true only when a session exists with a non-null email. Both
				// flags go to the relogin listener as Ref holders rather than plain booleans.
				Ref.BooleanRef mUserIsLogin = new Ref.BooleanRef();
				mUserIsLogin.element = false;

				Ref.BooleanRef mUserClickRegis = new Ref.BooleanRef();
				mUserClickRegis.element = false;
				SessionStore session = sessionActivity.userSession;
				if (session != null && session.getEmail() != null) {
					mUserIsLogin.element = true;
				}
				((CustomNexaButton) sessionActivity.findViewCached(R.id.sessdologin)).setOnClickListener(new TestLabReloginListener(sessionActivity, mUserIsLogin, mUserClickRegis));
				break;
			default:
				(new Handler()).postDelayed(new TestLabRunnable(2, this), 700L);
				// When appFunc is null no warning message appears, but the no-list image is still
				// shown.
				AppFunc appFunc = this.activity.appFunc;
				if (appFunc != null) {
					AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
				}
				ImageView noListImage = (ImageView) this.activity.findViewCached(R.id.Imgno_list);
				Intrinsics.checkNotNullExpressionValue(noListImage, "Imgno_list");
				noListImage.setVisibility(View.VISIBLE);
		}
		return Unit.INSTANCE;
	}

	public TestLabResponseHandler(TestLabActivity activity) {
		super(2);
		this.activity = activity;
	}
}
