package app.splash;

import app.model.RestData;
import app.dialog.SessionStore;

import com.mivavia.inahac.SplashActivity;

import f0.p.b.p;

public final class SplashStatusCallback extends f0.p.c.h implements p<Integer, RestData, f0.k> {

    public SplashStatusCallback(SplashActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final SplashActivity activity;

    @Override
    public Object b(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        RestData restData = (RestData) obj2;

        // wasOnline is set even on failure, so SplashStartRunnable launches directly instead of
        // pinging.
        if (intValue != 200) {
            this.activity.wasOnline = true;
            this.activity.isOnline = false;
        } else {
            // A 200 response with a null body or null status changes nothing.
            if (restData != null) {
                Number status = restData.getStatus();
                if (status != null) {
                    int intValue2 = status.intValue();
                    // Any status above zero means online; zero or a negative value means offline.
                    this.activity.isOnline = intValue2 > 0;
                    this.activity.wasOnline = true;
                    SessionStore mySharedPref = this.activity.networkChecker;
                    // networkChecker may be null; each call is skipped on its own.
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
        return f0.k.a;
    }


}
