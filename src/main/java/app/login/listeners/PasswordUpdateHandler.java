/*
 * Handles the reply to a request from LoginRecoveryActivity. Every branch dismisses the loading
 * dialog. 202 hides the PIN submit button and opens a bottom sheet to enter the new password
 * twice. Its done button goes to NewPasswordSubmitListener, which shares a boolean flag and the
 * sheet itself. 503 and 405 run a LoginRecoveryAction after 500 ms, with selectors 1 and 0. Other
 * codes show a failure dialog. The reply body is not read in any branch.
 */
package app.login.listeners;

import android.view.View;

import com.cijantung.utils.face.CustomButtonBold;
import com.cijantung.utils.face.CustomNexaButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;
import com.mivavia.inahac.Activity.ui.login.NewPasswordSubmitListener;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.RestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;


public final class PasswordUpdateHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public final LoginRecoveryActivity activity;

    public final LoadingDialog params;

    public PasswordUpdateHandler(LoginRecoveryActivity activity, LoadingDialog params) {
        super(2);
        this.activity=activity;
        this.params=params;
    }

    @Override
    public Unit invoke(Integer integer, RestData data) {
        int code = integer;
        RestData result = data;

        switch (code) {
            case 202:
                // The cached-view lookup hides the PIN button before the sheet opens.
                CustomNexaButton btn_submit_pin = (CustomNexaButton) activity._$_findCachedViewById(R.id.btn_submit_pin);
                btn_submit_pin.setVisibility(View.GONE);

                // bottom sheet asking for the new password, without the old one
                Ref.BooleanRef ref = new Ref.BooleanRef();
                View view = activity.getLayoutInflater().inflate(R.layout._dialog_bottom_updatepass, null);
                // Theme 0 lets BottomSheetDialog take its theme from the activity.
                BottomSheetDialog dialog = new BottomSheetDialog(activity, 0);
                TextInputLayout opassHolder = (TextInputLayout) view.findViewById(R.id.oldpassHolder);
                // The old-password field is in the shared layout but hidden here.
                opassHolder.setVisibility(View.GONE);
                CustomEditTextRegularTextInput newPass1 = (CustomEditTextRegularTextInput) view.findViewById(R.id.newPass1);
                CustomEditTextRegularTextInput newPass2 = (CustomEditTextRegularTextInput) view.findViewById(R.id.newPass2);
                ((CustomButtonBold) view.findViewById(R.id.btn_done_passupdate))
                        .setOnClickListener(new NewPasswordSubmitListener(activity, newPass1, newPass2, ref, dialog));
                // With setCancelable(false) below, back presses and outside taps cannot cancel the
                // sheet. This listener runs only if the sheet is cancelled from code.
                dialog.setOnCancelListener(new RecoveryCancelListener(activity));
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();
                // The loading dialog is dismissed only after the sheet has been shown.
                params.dismiss();
                return Unit.INSTANCE;
            case 503:
                params.dismiss();
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginRecoveryAction(1, this));
                return Unit.INSTANCE;
            case 405:
                params.dismiss();
                // The selector decides what the delayed action does, 0 here and 1 for 503.
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginRecoveryAction(0, this));
                return Unit.INSTANCE;
            default:
                params.dismiss();
                AppFunc appFunc = activity.appFunc;
                if (appFunc != null) {
                    // Failure here goes through showCommonDialog with mode 1, unlike the in-place
                    // message in RecoveryResponseHandler.
                    appFunc.showCommonDialog(activity.getString(R.string.app_failed_server2), Severity.DANGER, activity, 1);
                }
                return Unit.INSTANCE;
        }
    }
}
