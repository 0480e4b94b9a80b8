/*
 * Maps a selected menu position in ObdetecActivity to one of four actions. Position 0 opens the
 * portal behind an Android version check and a location-permission check. Position 1 shows a
 * bottom sheet with a QR image fetched for the stored user id. Position 2 starts TestLabActivity
 * with a custom transition, and position 3 plays a fixed video in VideoPlayerActivity. The value
 * argument is ignored, and positions outside 0..3 do nothing. All work runs against the single
 * activity passed to the constructor.
 */
package app.obdetec.actions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavia.inahac.Activity.Present.VideoPlayerActivity;
import com.mivavia.inahac.Obdetec.ObdetecActivity;
import com.mivavia.inahac.Obdetec.NotSupportedDialogOkListener;
import com.mivavia.inahac.Obdetec.TestLabActivity;
import com.mivavia.inahac.PermissionUtil;
import com.mivavia.inahac.R;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.OnItemSelectListener;
import app.dialog.SessionStore;
import app.network.api.HostSetting;
import app.splash.AppRequestBuilder;
import app.splash.AppRequestManager;

public final class ObdetecMenuListener implements OnItemSelectListener {

	public final ObdetecActivity activity;

	@Override
	public void onItemSelected(int position, Integer value) {
		switch (position) {
			case 0:
				// Below API 23 the portal is never opened and a cancelable notice dialog appears
				// instead. From 23 up, the portal opens only when checkLocationPermission returns
				// true.
				if (Build.VERSION.SDK_INT < 23) {
					// Older Android versions only get a notice dialog
					Activity context = this.activity;
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
					alertBuilder.setTitle(context.getString(R.string.not_supported));
					AlertDialog.Builder params = alertBuilder;
					params.setMessage(context.getString(R.string.not_supported_txt));
					params.setCancelable(true);
					alertBuilder.setPositiveButton(context.getString(R.string.app_ok), NotSupportedDialogOkListener.INSTANCE);
					Dialog alertDialog = alertBuilder.create();
					alertDialog.show();
				} else if (PermissionUtil.checkLocationPermission(this.activity)) {
					this.activity.openObdetecPortal();
				}

				break;
			case 1:
				SessionStore session = this.activity.userSession;
				// The session and its preferences must already exist, because checkNotNull throws
				// if either is null.
				Intrinsics.checkNotNull(session);

				SharedPreferences prefs = session.prefs;
				Intrinsics.checkNotNull(prefs);
				// A missing id preference falls back to 0, so the URL then ends in /qr/0 before it
				// is passed through HostSetting.resolve.
				String qrUrl = HostSetting.resolve("https://qr.example/qr/" + prefs.getInt("id", 0));

				@SuppressLint("InflateParams") final View v2 = this.activity.getLayoutInflater().inflate(R.layout._dialog_bottom_qr_obdetec, null);
				final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this.activity, 0);
				AppRequestManager manager = (AppRequestManager) Glide.with(this.activity);
				
				// QR image is requested with a custom User-Agent header
				LazyHeaders.Builder builder = new LazyHeaders.Builder();
				builder.addHeader("User-Agent", "Client-Net3.1");
				
				// With disk caching off, the QR image is not stored in Glide's disk cache between
				// openings of the sheet.
				RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
				LazyHeaders headers = builder.build();
				GlideUrl glideUrl = new GlideUrl(qrUrl, headers);
				
				AppRequestBuilder request = manager.asDrawable();
				request = request.load(glideUrl);
				request = request.apply(options);
				AppRequestBuilder finalRequest = request.dontTransition();
				// The load targets the imquickQR view inside the inflated layout, and that layout
				// becomes the sheet content only after the request has been started.
				finalRequest.into((ImageView) v2.findViewById(R.id.imquickQR));
				mBottomSheetDialog.setContentView(v2);
				mBottomSheetDialog.show();
				break;
			case 2:
				this.activity.startActivity(new Intent(this.activity, TestLabActivity.class));
				this.activity.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
				break;
			case 3:
				Intent intent = new Intent(this.activity, VideoPlayerActivity.class);
				intent.putExtra("url", "https://media.example/video/passporsehat.mp4");
				this.activity.startActivity(intent);
		}

	}

	public ObdetecMenuListener(ObdetecActivity activity) {
		this.activity = activity;
	}
}
