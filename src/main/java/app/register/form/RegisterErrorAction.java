/*
 * The fallback step after a registration reply with an unhandled code. RegisterRetryHandler
 * schedules it 500 ms later, and it shows the reply's msg through the activity's AppFunc. A null
 * reply, a null msg or a null AppFunc shows nothing.
 */
package app.register.form;

import com.mivavia.inahac.Support.AppFunc;

import app.model.RestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterErrorAction extends Lambda<Unit> implements Function0<Unit> {

    public RegisterErrorAction(RegisterRetryHandler submitter, RestData response) {
        super(0);
        this.submitter = submitter;
        this.response = response;
    }

    public final RegisterRetryHandler submitter;
    public final RestData response;

    @Override
    public Unit invoke() {
        RestData res = response;
        if (res != null) {
            String msg = res.getMsg();
            if (msg != null) {
                AppFunc fnc = submitter.activity.appFunc;
                if (fnc != null) AppFunc.showUserMsg(fnc, msg, null, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
