/*
 * Runs one of three no-argument actions for the LoginResponseHandler held in target. Variant 1
 * inflates the _dialog_bottom_upgrade layout into a BottomSheetDialog. It wires the done button
 * and the cancel event to separate listeners that both get the handler's activity, and then shows
 * the sheet.
 */
package app.login.listeners;

import android.view.LayoutInflater;
import android.view.View;

import com.cijantung.utils.face.CustomButtonBold;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Activity.ui.login.BottomUpgradeClickListener;
import com.mivavia.inahac.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Variants 0 and 2 both forward to LoginActivity.openMainMenu. Only variant 1 builds and
 * shows the upgrade bottom sheet.
 */
public final class LoginUpgradeAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public LoginUpgradeAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit kVar = Unit.INSTANCE;
        BottomSheetDialog bottomSheetDialog;
        switch (this.variant) {
            case 0:
                LoginActivity.openMainMenu(((LoginResponseHandler) this.target).activity);
                return kVar;
            case 1:
                LoginActivity loginActivity = ((LoginResponseHandler) this.target).activity;
                int i = LoginActivity.REQUEST_NONE;
                LayoutInflater layoutInflater = loginActivity.getLayoutInflater();
                // The view is inflated with a null parent because the dialog becomes its container
                // below.
                View inflate = layoutInflater.inflate(R.layout._dialog_bottom_upgrade, null);
                // A theme of 0 makes BottomSheetDialog fall back to its default theme.
                bottomSheetDialog = new BottomSheetDialog(loginActivity, 0);
                // This fails fast if inflation returned null, before findViewById is called on it.
                Intrinsics.checkNotNullExpressionValue(inflate, "v");
                CustomButtonBold customButtonBold = (CustomButtonBold) inflate.findViewById(R.id.btn_done_action);
                // The click listener is given the dialog as well as the activity.
                customButtonBold.setOnClickListener(new BottomUpgradeClickListener(loginActivity, bottomSheetDialog));
                // Cancelling the sheet, as opposed to pressing the button, goes to
                // LoginCancelListener instead.
                bottomSheetDialog.setOnCancelListener(new LoginCancelListener(loginActivity));
                // The content and both listeners are in place before show(), so the sheet opens
                // fully wired.
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
                return kVar;
            case 2:
                LoginActivity.openMainMenu(((LoginResponseHandler) this.target).activity);
                return kVar;
            default:
                throw null;
        }
    }
}
