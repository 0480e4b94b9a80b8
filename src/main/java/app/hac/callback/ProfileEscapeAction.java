/*
 * Kotlin () -> Unit callback for ProfileActivity that launches EscapeActivity with an
 * EscapeIntenData built from the stored taskId, then closes the current activity stack.
 */
package app.hac.callback;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEscapeAction extends Lambda<Unit> implements Function0<Unit> {

    public final ProfileActivity activity;
    public final int taskId;

    public ProfileEscapeAction(ProfileActivity activity, int taskId) {
        super(0);
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(activity, EscapeActivity.class);
        intent.putExtra("taskdata", new EscapeIntenData(this.taskId, 0, null));
        this.activity.startActivity(intent);
        // startActivity comes first, so EscapeActivity is already launching when finishAffinity
        // finishes this activity and those below it with the same affinity.
        this.activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
