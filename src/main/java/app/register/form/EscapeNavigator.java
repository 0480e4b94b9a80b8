/*
 * A callback that leaves registration for EscapeActivity. It sends "taskdata" as
 * EscapeIntenData(2, 0, message), then finishAffinity closes this activity and those below it in
 * the same task.
 */
package app.register.form;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EscapeNavigator extends Lambda<Unit> implements Function0<Unit> {
    public EscapeNavigator(RegisterActivity activity, String s) {
        super(0);
        this.activity = activity;
        // On a 202, RegisterRetryHandler passes its registration JSON as this message.
        this.message = s;
    }

    public final RegisterActivity activity;
    public final String message;

    @Override
    public Unit invoke() {
        Intent intent = new Intent(activity, EscapeActivity.class);
        intent.putExtra("taskdata", new EscapeIntenData(2, 0, message));
        activity.startActivity(intent);
        activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
