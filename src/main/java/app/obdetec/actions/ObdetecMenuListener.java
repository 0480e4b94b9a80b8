package app.obdetec.actions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavia.inahac.Activity.Present.VideoPlayerActivity;
import com.mivavia.inahac.Obdetec.ObdetecActivity;
import com.mivavia.inahac.Obdetec.ObdetecActivity$showDialogLollipop$1;
import com.mivavia.inahac.Obdetec.TestLabActivity;
import com.mivavia.inahac.PermissionUtil;
import com.mivavia.inahac.R;

import d0.b.c.i;

import f0.p.c.g_2;

import app.adapter.OnItemSelectListener;
import app.dialog.SessionStore;
import app.splash.AppRequestBuilder;
import app.splash.AppRequestManager;
import app.request.h;
import g.d.a.m.v.j;

/**
 * Handles taps on the passport menu: position 0 opens the portal, 1 shows the user's QR code, 2
 * the test-lab list, 3 the video.
 */
public final class ObdetecMenuListener implements OnItemSelectListener {

	public final ObdetecActivity activity;

	@Override
	public void onItemSelected(int position, Integer value) {
		switch (position) {
			case 0:
				// Below API 23 a notice dialog is shown instead; from 23 on the portal opens only
				// when the location permission check passes.
				if (Build.VERSION.SDK_INT < 23) {
					// Older Android versions only get a notice dialog
					Activity context = this.activity;
					i.a alertBuilder = new i.a(context);
					alertBuilder.a.d = context.getString(R.string.not_supported);
					AlertController.a params = alertBuilder.a;
					params.f = context.getString(R.string.not_supported_txt);
					params.k = true;
					alertBuilder.c(context.getString(R.string.app_ok), ObdetecActivity$showDialogLollipop$1.e);
					Dialog alertDialog = alertBuilder.a();
					alertDialog.show();
				} else if (PermissionUtil.checkLocationPermission(this.activity)) {
					this.activity.openObdetecPortal();
				}

				break;
			case 1:
				SessionStore session = this.activity.userSession;
				g_2.c(session);

				SharedPreferences prefs = session.prefs;
				g_2.c(prefs);
				// A user without a stored id falls back to 0, so the request still goes out with 0
				// as the id.
				String qrUrl = "https://qr.example/qr/" + prefs.getInt("id", 0);

				@SuppressLint("InflateParams") final View v2 = this.activity.getLayoutInflater().inflate(R.layout._dialog_bottom_qr_obdetec, null);
				final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this.activity, 0);
				AppRequestManager manager = g.g.a.c.a.L(this.activity);
				
				// QR image is requested with a custom User-Agent header
				j.a builder = new j.a();
				builder.a("User-Agent", "Client-Net3.1");
				
				new g.d.a.q.e().i(g.d.a.m.u.j.b);
				j headers = builder.b();
				g.d.a.m.v.g_2 glideUrl = new g.d.a.m.v.g_2(qrUrl, headers);
				
				// The QR image loads straight into the sheet's view, without a transition
				// animation.
				AppRequestBuilder request = (AppRequestBuilder) manager.n();
				request.J = glideUrl;
				request.M = true;
				h finalRequest = request.dontTransition();
				finalRequest.M((ImageView) v2.findViewById(R.id.imquickQR));
				mBottomSheetDialog.setContentView(v2);
				mBottomSheetDialog.show();
				break;
			case 2:
				this.activity.startActivity(new Intent(this.activity, TestLabActivity.class));
				this.activity.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
				break;
			case 3:
				// Last case, so no break is needed; any other position does nothing.
				Intent intent = new Intent(this.activity, VideoPlayerActivity.class);
				intent.putExtra("url", "https://media.example/video/passporsehat.mp4");
				this.activity.startActivity(intent);
		}

	}

	public ObdetecMenuListener(ObdetecActivity activity) {
		this.activity = activity;
	}
}
