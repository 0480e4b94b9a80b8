/*
 * Records the result of a status request in SplashActivity's isOnline and wasOnline flags. A
 * non-200 code counts as a finished check that found the app offline. A 200 with a numeric status
 * sets isOnline from that status, then calls touchStamp and maybeRefreshChipper(true) on
 * networkChecker when it is set. A 200 with no body or no status leaves both flags as they were.
 */
package app.splash;

import app.model.RestData;
import app.dialog.SessionStore;

import com.mivavia.inahac.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SplashStatusCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public SplashStatusCallback(SplashActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final SplashActivity activity;

    @Override
    public Unit invoke(Integer obj, RestData obj2) {
        int intValue = ((Number) obj).intValue();
        RestData restData = (RestData) obj2;

        if (intValue != 200) {
            // Setting wasOnline makes a later SplashStartRunnable.run skip its ping.
            this.activity.wasOnline = true;
            this.activity.isOnline = false;
        } else {
            if (restData != null) {
                Number status = restData.getStatus();
                if (status != null) {
                    int intValue2 = status.intValue();
                    // Example: a status of 1 gives isOnline true, while 0 or -1 give false.
                    this.activity.isOnline = intValue2 > 0;
                    this.activity.wasOnline = true;
                    SessionStore mySharedPref = this.activity.networkChecker;
                    if (mySharedPref != null) {
                        mySharedPref.touchStamp();
                    }
                    SessionStore mySharedPref2 = this.activity.networkChecker;
                    if (mySharedPref2 != null) {
                        mySharedPref2.maybeRefreshChipper(true);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }


}
