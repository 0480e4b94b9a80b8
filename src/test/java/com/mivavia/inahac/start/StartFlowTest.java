/*
 * Covers the app's start from SplashActivity onward: the first-run language choice, routing after
 * the ping, the stored-session check, the maintenance screen's retries, the single install report,
 * the language sheet, the officer menu item, and double back to exit. Each test starts its own
 * StandInServer and publishes its base URL under "server". Flow follows each Intent the app asks
 * to start and waits on the main looper. Stored state is read back through AppMeta, the default
 * preferences and the server's recorded requests.
 */
package com.mivavia.inahac.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.preference.PreferenceManager;

import com.mivavia.inahac.Activity.LangActivity;
import com.mivavia.inahac.Activity.MainActivity;
import com.mivavia.inahac.Activity.Officer.OfficerActivity;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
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
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AppMeta;
import standin.StandInServer;

/** The start of the app: routing, language, maintenance and the install report. */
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
        // With no language stored, the splash starts LangActivity without pinging the server.
        Intent lang = Flow.nextStarted();
        assertEquals(LangActivity.class.getName(), lang.getComponent().getClassName());
        assertNull("no ping on the first run", server.lastRequest("ping"));

        LangActivity screen = Flow.start(lang);
        screen.findViewById(R.id.cvEnglish).performClick();
        Intent next = Flow.nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The choice must reach all three stores, and the first-run flag must be cleared.
        assertEquals("en", new AppMeta(app).getLang());
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("LANG", null));
        assertEquals("en", MyApplication.getInstance().language);
        assertFalse(new AppMeta(app).isFirstRun);
    }

    @Test
    public void pingRoutesToTheMainScreenOrToMaintenance() {
        // Storing a language first makes this a later start, so the splash pings the server and
        // starts MainActivity as online but not logged in.
        new AppMeta(app).setLang("in");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = Flow.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ModelReady ready = main.getParcelableExtra("isReady");
        assertTrue(ready.isOnline);
        assertFalse(ready.isLogin);

        server.setMaintenance(true);
        // The same start with maintenance switched on routes to MentenActivity instead.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MentenActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredSessionIsCheckedAtStart() throws Exception {
        new AppMeta(app).setLang("en");
        // A session saved over HTTP is checked at start through a visitor request, and isLogin is
        // then true.
        Flow.login(server.base(), "traveller@inahac.example", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ModelReady member = Flow.nextStarted().getParcelableExtra("isReady");
        assertTrue(member.isLogin);
        assertNotNull(server.lastRequest("visitor"));

        server.state().expireSessions();
        // After the server expires its sessions, the same stored session yields isLogin false.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(((ModelReady) Flow.nextStarted().getParcelableExtra("isReady")).isLogin);
    }

    @Test
    public void maintenanceScreenRetriesUntilTheServerAnswers() {
        server.setMaintenance(true);
        MentenActivity screen = Robolectric.setupActivity(MentenActivity.class);
        View check = screen.findViewById(R.id.menten_check);
        check.performClick();
        // The check button stays hidden while a retry is running and reappears when the retry
        // fails, and no screen is started in that case.
        assertEquals(View.GONE, check.getVisibility());
        assertTrue(Flow.await(() -> check.getVisibility() == View.VISIBLE));
        assertNull(shadowOf(app).getNextStartedActivity());

        server.setMaintenance(false);
        check.performClick();
        Intent splash = Flow.nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Once the server answers again, the splash is restarted with the online flag set.
        assertTrue(splash.getBooleanExtra("online", false));
    }

    @Test
    public void installIsReportedOnce() {
        // From its use elsewhere, ModelReady(false, true) means not logged in but online.
        Intent online = new Intent(app, MainActivity.class).putExtra("isReady", new ModelReady(false, true));
        Flow.start(online);
        AppMeta meta = new AppMeta(app);
        // The report is complete once isReported is stored. The second start must see that flag
        // and skip the report, which leaves exactly one boarding request.
        assertTrue(Flow.await(() -> meta.prefs.getBoolean("isReported", false)));
        Flow.start(online);
        long reports = server.requests().stream().filter(r -> r.path.startsWith("root/boarding")).count();
        assertEquals(1, reports);
        assertEquals(meta.prefs.getString("uuid", null), server.lastRequest("root/boarding").request.get("uuid").getAsString());
        // the version the app-info dialog shows
        assertEquals("4.0", server.lastRequest("root/boarding").request.get("versionName").getAsString());
    }

    @Test
    public void languageSheetStoresTheChoiceAndRestarts() {
        MainActivity main = Flow.start(new Intent(app, MainActivity.class));
        // Choosing English in the language sheet stores "en", starts EscapeActivity with task 0
        // and finishes MainActivity.
        shadowOf(main).clickMenuItem(R.id.applang);
        ShadowDialog.getLatestDialog().findViewById(R.id.new_lang_en).performClick();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(EscapeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Integer.valueOf(0), ((EscapeIntenData) restart.getParcelableExtra("taskdata")).task);
        assertEquals("en", new AppMeta(app).getLang());
        assertTrue(main.isFinishing());
    }

    private static MenuItem officeItem(MainActivity main) {
        // A PopupMenu supplies an empty Menu that onCreateOptionsMenu can fill without a real
        // action bar.
        Menu menu = new PopupMenu(main, main.findViewById(R.id.viewpager)).getMenu();
        main.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.appOffice);
    }

    @Test
    public void officerMenuItemOnlyForALoggedInOfficer() throws Exception {
        MainActivity visitor = Flow.start(new Intent(app, MainActivity.class).putExtra("isReady", new ModelReady(false, true)));
        assertFalse(officeItem(visitor).isVisible());

        // The officer account logs in before the second MainActivity is started, so that screen
        // finds an officer session.
        Flow.login(server.base(), "officer@inahac.example", "officer123");
        MainActivity officer = Flow.start(new Intent(app, MainActivity.class).putExtra("isReady", new ModelReady(true, true)));
        assertTrue(officeItem(officer).isVisible());
        shadowOf(officer).clickMenuItem(R.id.appOffice);
        assertEquals(OfficerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Flow.start(new Intent(app, MainActivity.class));
        // The first back press only arms the exit. A second press inside the window finishes the
        // activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
