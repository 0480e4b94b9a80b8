/*
 * Click handler that shows a LoadingDialog with the app_working text. Through
 * AppUtils.makedelaySecond(1, ...) it then dismisses the dialog and opens EscapeActivity with
 * EscapeIntenData(0, 0, null). The dialog and the activity are captured, so the delayed task acts
 * on the same instances.
 */
package com.mivavia.inahac.Activity.ui.bantuan;

import android.content.Intent;
import android.view.View;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.R;

import androidx.appcompat.app.AppCompatActivity;

import app.context.AppUtils;
import app.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BantuanInfoToLoginListener implements View.OnClickListener {
    public final BantuanInfoActivity activity;

    @Override
    public final void onClick(View it) {
        final LoadingDialog dialog = new LoadingDialog();
        AppCompatActivity context = this.activity;
        String message = context.getResources().getString(R.string.app_working);
        dialog.show(context, true, null, message, false, null);

        // Closes the loading dialog and opens the escape screen once the delay has passed
        final class OpenEscapeTask extends Lambda<Unit> implements Function0<Unit> {
            /**
             * super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
             */
            OpenEscapeTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // The dialog is dismissed before the next screen starts, so it does not stay over
                // the activity being left.
                dialog.dismiss();
                Intent intent = new Intent(activity, EscapeActivity.class);
                // The first value is 0 here, while WebViewActivity's "resetpass" exit passes 1.
                intent.putExtra("taskdata", new EscapeIntenData( 0,  0,  null));
                BantuanInfoToLoginListener.this.activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        AppUtils.Companion.makedelaySecond(1, new OpenEscapeTask());
    }

    public BantuanInfoToLoginListener(BantuanInfoActivity activity) {
        this.activity = activity;
    }

}
