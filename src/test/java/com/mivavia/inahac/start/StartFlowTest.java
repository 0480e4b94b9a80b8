package com.mivavia.inahac.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.mivavia.inahac.Activity.LangActivity;
import com.mivavia.inahac.Activity.MainActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.AppMeta;
import standin.StandInServer;

/** Issue 3: the start of the app (J1 routing, J2 language, J4 maintenance). */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("server", server.base());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("server");
        server.stop();
    }

    @Test
    public void firstStartAsksForTheLanguageAndStoresTheChoice() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent lang = Flow.nextStarted();
        assertEquals(LangActivity.class.getName(), lang.getComponent().getClassName());
        assertNull("no ping on the first run", server.lastRequest("ping"));

        LangActivity screen = Flow.start(lang);
        screen.findViewById(R.id.cvEnglish).performClick();
        Intent next = Flow.nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("en", new AppMeta(app).getLang());
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("LANG", null));
        assertEquals("en", MyApplication.getInstance().language);
        assertFalse(new AppMeta(app).isFirstRun);
    }

    @Test
    public void pingRoutesToTheMainScreenOrToMaintenance() {
        new AppMeta(app).setLang("in");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = Flow.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ModelReady ready = main.getParcelableExtra("isReady");
        assertTrue(ready.isOnline);
        assertFalse(ready.isLogin);

        server.setMaintenance(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MentenActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void maintenanceScreenRetriesUntilTheServerAnswers() {
        server.setMaintenance(true);
        MentenActivity screen = Robolectric.setupActivity(MentenActivity.class);
        View check = screen.findViewById(R.id.menten_check);
        check.performClick();
        assertEquals(View.GONE, check.getVisibility());
        assertTrue(Flow.await(() -> check.getVisibility() == View.VISIBLE));
        assertNull(shadowOf(app).getNextStartedActivity());

        server.setMaintenance(false);
        check.performClick();
        Intent splash = Flow.nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("online", false));
    }

}
