/*
 * Click handler that puts a "working" loading dialog over the hospital screen, then in the
 * callback passed to makedelaySecond with an argument of 1 dismisses it and starts EscapeActivity
 * carrying an EscapeIntenData(0, 0, null) under "taskdata".
 */
package com.mivavia.inahac.Activity.ui.bantuan;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BantuanRumahSakitToLoginListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Final so the callback that runs later can dismiss the same dialog instance that was
        // shown here.
        final LoadingDialog loadingDialog = new LoadingDialog();
        AppCompatActivity host = activity;
        String message = host.getResources().getString(R.string.app_working);
        loadingDialog.show(host, true, null, message, false, null);
        AppUtils.Companion.makedelaySecond(1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadingDialog.dismiss();
                Intent intent = new Intent(activity, EscapeActivity.class);
                intent.putExtra("taskdata", new EscapeIntenData(0, 0, null));
                // The activity stored at construction starts EscapeActivity; the listener holds
                // that activity for as long as the listener itself is held.
                BantuanRumahSakitToLoginListener.this.activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        });
    }

    public BantuanRumahSakitToLoginListener(BantuanRumahSakitActivity activity) {
        this.activity = activity;
    }

    public final BantuanRumahSakitActivity activity;
}
