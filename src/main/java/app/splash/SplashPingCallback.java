/*
 * Decides where the splash screen goes after the ping sent by SplashStartRunnable. A 200 sets
 * wasOnline and opens the main screen. A 405 or 503 opens the Menten screen through
 * launchMentenActivity. Any other code clears wasOnline and still opens the main screen. The
 * response body is never read.
 */
package app.splash;

import app.model.RestData;

import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SplashPingCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final SplashActivity activity;
    
    public SplashPingCallback(SplashActivity splashActivity) {
        super(2);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke(Integer statusCode, RestData restData) {

        int intValue = ((Number) statusCode).intValue();
        RestData data = (RestData) restData;

        if (intValue != 200) {
            // 405 and 503 mean maintenance.
            if (intValue != 405) {
                if (intValue != 503) {
                    // Example: a 404 ends here, giving ModelReady(isOnline, false) before the main
                    // screen starts.
                    this.activity.wasOnline = false;
                    this.activity.readyModel = new ModelReady(this.activity.isOnline, false);
                    this.activity.launchMainActivity();
                } else {
                    SplashActivity.launchMentenActivity(this.activity);
                }
            } else {
                SplashActivity.launchMentenActivity(this.activity);
            }
        } else {
            this.activity.wasOnline = true;
            this.activity.readyModel = new ModelReady(this.activity.isOnline, true);
            this.activity.launchMainActivity();

        }
        return Unit.INSTANCE;
    }

}
