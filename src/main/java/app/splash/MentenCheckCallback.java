/*
 * Handles the result code of a REST call made from MentenActivity, as a Kotlin two-argument
 * function. Whatever the code, it hides the activity's progress bar when there is one and shows
 * the menten_check button. Only status 200 goes further: it reopens SplashActivity with the extra
 * online set to true, then finishes this activity. restData is never read.
 */
package app.splash;

import android.view.View;
import android.content.Intent;
import android.widget.Button;
import android.widget.ProgressBar;

import app.model.RestData;

import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class MentenCheckCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final MentenActivity activity;
    public MentenCheckCallback(MentenActivity mentenActivity) {
        // 2 is the function's arity, matching Function2.
        super(2);
        this.activity = mentenActivity;
    }

    @Override
    public Unit invoke(Integer statusCode, RestData restData) {

        int intValue = ((Number) statusCode).intValue();
        RestData data = (RestData) restData;

        if (intValue != 200) {
            Button button = (Button) this.activity.getCachedView(R.id.menten_check);
            // Throws NullPointerException if the activity has no cached view with that id.
            Intrinsics.checkNotNullExpressionValue(button, "menten_check");
            button.setVisibility(View.VISIBLE);
            ProgressBar progressBar = this.activity.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            ProgressBar progressBar2 = this.activity.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.GONE);
            }
            Button button = (Button) this.activity.getCachedView(R.id.menten_check);
            Intrinsics.checkNotNullExpressionValue(button, "menten_check");
            button.setVisibility(View.VISIBLE);

            // Back online: restart the splash screen.
            MentenActivity activity = this.activity;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra("online", true);
            // CLEAR_TOP drops any activities above an existing SplashActivity instance, so the
            // splash screen comes back without a stacked copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Finishing right after the start keeps this screen off the back stack.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
