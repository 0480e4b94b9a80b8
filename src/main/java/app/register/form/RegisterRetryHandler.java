/*
 * Handles the reply to the add-visitor request sent by RegisterSubmitHandler. Every code hides the
 * progress view first, then schedules a follow-up. 503 and 405 run RegisterDialogAction modes 1
 * and 0 after 500 ms. 202 runs EscapeNavigator with the sent registration JSON through
 * makedelaySecond(1). Any other code runs RegisterErrorAction with the reply after 500 ms.
 */
package app.register.form;

import com.mivavia.inahac.Activity.ui.register.RegisterActivity;

import app.context.AppUtils;
import app.model.RestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class RegisterRetryHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public RegisterRetryHandler(RegisterActivity activity, String s) {
        super(2);
        this.activity = activity;
        this.registrationData = s;
    }

    public final RegisterActivity activity;
    /**
     * The JSON body that was sent, holding the lower-cased, trimmed email and the trimmed
     * password. On a 202 it becomes EscapeNavigator's message.
     */
    public final String registrationData;

    @Override
    public Unit invoke(Integer httpCode, RestData response) {
        int code = httpCode;
        RestData result = response;
        switch (code) {
            case 503: {
                RegisterActivity.hideProgress(activity);
                AppUtils.Companion.makedelaymSecond(500L,
                        new RegisterDialogAction(1, this)
                );
                break;
            }
            case 405: {
                RegisterActivity.hideProgress(activity);
                AppUtils.Companion.makedelaymSecond(500L,
                        new RegisterDialogAction(0, this)
                );
                break;
            }
            case 202: {
                RegisterActivity.hideProgress(activity);
                AppUtils.Companion.makedelaySecond(1,
                        new EscapeNavigator(activity, registrationData)
                );
                break;
            }
            default: {
                RegisterActivity.hideProgress(activity);
                AppUtils.Companion.makedelaymSecond(500L,
                        new RegisterErrorAction(this, result)
                );
            }
        }
        return Unit.INSTANCE;
    }
}
