/*
 * Robolectric tests of MainActivity's pager pages (home at 0, user at 1, support at 2), each seen
 * by a visitor and by a logged-in member. Every test starts its own StandInServer, puts its base
 * URL in the "server" system property and sets the app language to English; tearDown undoes both.
 * main() optionally logs in through Flow before starting MainActivity. started() and row() turn a
 * tap into the class name of the activity Robolectric recorded, so most assertions compare a
 * tapped view with the screen it opens, or with a URL built from server.base().
 */
package com.mivavia.inahac.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.inahac.Activity.MainActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanInfoActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanPublikasiActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanRumahSakitActivity;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacOldActivity;
import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;
import com.mivavia.inahac.Fragment.MainFragment;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Obdetec.ObdetecActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Vaksinku.VaksinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AppMeta;
import standin.StandInServer;

/** The main screen's tabs: home, user and support, for a visitor and a member. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * A fresh server for each test, stopped in tearDown, so requests recorded by one test never
     * show up in the next.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        // Set in @Before, so the base URL is in place before any test starts an activity.
        System.setProperty("server", server.base());
        app = RuntimeEnvironment.getApplication();
        // Fixing the language makes the English texts asserted below match, and it gives the "/en"
        // suffix of the manual URL in the support test.
        new AppMeta(app).setLang("en");
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so nothing started later can pick up
        // the URL of a stopped server.
        System.clearProperty("server");
        server.stop();
    }

    /**
     * For a member, Flow.login runs with the seeded credentials before MainActivity starts. The
     * second ModelReady flag is true here and false only in the offline test.
     */
    private MainActivity main(boolean member) throws Exception {
        if (member) {
            Flow.login(server.base(), "traveller@inahac.example", "secret123");
        }
        return Flow.start(new Intent(app, MainActivity.class).putExtra("isReady", new ModelReady(member, true)));
    }

    private static String started(View tap) {
        // performClick runs the listener at once. getNextStartedActivity then takes the oldest
        // start intent not yet read, so an earlier start nobody consumed would be returned in its
        // place.
        tap.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null means the tap started no activity, for example when it showed a dialog.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static View row(MainFragment home, int position) {
        RecyclerView list = home.rootView.findViewById(R.id.recyclerViewData);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null. A 2000 px tall layout leaves room for
        // every row the tests tap, up to position 3.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The click target is the row's lyt_about_parent child, not the item view itself.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt_about_parent);
    }

    /** As the pager does on a tab switch, after the fragment's first 2 s. */
    private static MainFragment homeShown(MainActivity main) {
        MainFragment home = (MainFragment) Flow.page(main, 0);
        home.startTime = 0;
        // Calls onResume directly, as the pager would on a tab switch, once startTime has been
        // zeroed.
        home.onResume();
        return home;
    }

    @Test
    public void homeTabForAVisitor() throws Exception {
        MainFragment home = homeShown(main(false));
        View login = home.rootView.findViewById(R.id.cardLoginHolder);
        // A visitor sees the login card, and tapping it opens LoginActivity.
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(LoginActivity.class.getName(), started(login));
        // Six rows in the home menu.
        assertEquals(6, ((RecyclerView) home.rootView.findViewById(R.id.recyclerViewData)).getAdapter().getItemCount());

        // online, the app URLs are fetched and cached; the portals then open them
        assertTrue(Flow.await(() -> new AppMeta(app).getAppUrl() != null && home.appUrlData != null));
        // Tapped only after the await above, so the fragment already holds appUrlData when row 0
        // builds its intent.
        row(home, 0).performClick();
        // The intent is read directly, not through started(), because its "urldata" extra is
        // checked next.
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(server.base() + "/page/info", ((AppUrlData) info.getParcelableExtra("urldata")).url);
        // the portals ask a visitor to log in
        assertEquals(LoginActivity.class.getName(), started(row(home, 3)));

        // app info
        home.rootView.findViewById(R.id.cardAppHolder).performClick();
        // The about box is a dialog, not an activity, so it is taken as the most recently shown
        // dialog.
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version 4.0", ((TextView) about.findViewById(R.id.appInfoVers)).getText().toString());
    }

    @Test
    public void homeTabStartedOfflinePingsAndRetries() {
        // Maintenance is switched on before the activity starts, so the first load fails.
        // ModelReady(false, false) starts it as an offline visitor.
        server.setMaintenance(true);
        MainFragment home = homeShown(Flow.start(new Intent(app, MainActivity.class).putExtra("isReady", new ModelReady(false, false))));
        View failed = home.rootView.findViewById(R.id.lyt_failed_conn);
        // The spinner must also have stopped; this shows the failing request has finished and is
        // not still in flight.
        assertTrue(Flow.await(() -> failed.getVisibility() == View.VISIBLE && !home.swipeRefresh.isRefreshing()));
        // A failed start still sends a ping to the server.
        assertNotNull(server.lastRequest("ping"));

        // With maintenance off, the retry button is expected to reach the server and bring the
        // page online.
        server.setMaintenance(false);
        home.rootView.findViewById(R.id.failed_retry).performClick();
        assertTrue(Flow.await(() -> home.isOnline && !home.swipeRefresh.isRefreshing()));
        assertEquals(View.VISIBLE, home.rootView.findViewById(R.id.cardLoginHolder).getVisibility());
        // the menu list is back in place of the failure layout, and the app URLs are fetched
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertTrue(Flow.await(() -> home.appUrlData != null));
    }

    @Test
    public void homeTabForAMemberOpensThePortalTappedAfterATokenRefresh() throws Exception {
        MainFragment home = homeShown(main(true));
        // A member gets no login card.
        assertEquals(View.GONE, home.rootView.findViewById(R.id.cardLoginHolder).getVisibility());
        assertTrue(Flow.await(() -> home.appUrlData != null));

        // Row 3 opens Vaksinku. For a member, the tap first requests tokenmanager/newtoken and
        // only then starts VaksinActivity.
        row(home, 3).performClick();
        Intent vaksin = Flow.nextStarted();
        assertEquals(VaksinActivity.class.getName(), vaksin.getComponent().getClassName());
        assertNotNull(server.lastRequest("tokenmanager/newtoken"));
        // the token is now fresh: Obdetec opens without another refresh
        int before = server.requests().size();
        assertEquals(ObdetecActivity.class.getName(), started(row(home, 2)));
        assertEquals(before, server.requests().size());
    }

    @Test
    public void userTabForAVisitorAndAMember() throws Exception {
        // Page 1 is the user tab, and the fragment's view holds its widgets.
        View visitor = Flow.page(main(false), 1).getView();
        assertEquals("Welcome, visitor", ((TextView) visitor.findViewById(R.id.v_nama)).getText().toString());
        // A visitor has no HAC section.
        assertEquals(View.GONE, visitor.findViewById(R.id.llHAC).getVisibility());
        assertEquals(RegisterActivity.class.getName(), started(visitor.findViewById(R.id.txt_register)));
        assertEquals(LoginActivity.class.getName(), started(visitor.findViewById(R.id.rlLogin)));

        // A second MainActivity is started after logging in. The earlier visitor activity is left
        // as it is.
        View member = Flow.page(main(true), 1).getView();
        assertEquals("traveller@inahac.example", ((TextView) member.findViewById(R.id.v_nama)).getText().toString());
        // The member's status reads "Traveller".
        assertEquals("Traveller", ((TextView) member.findViewById(R.id.tv_v_status)).getText().toString());
        assertEquals(View.GONE, member.findViewById(R.id.llUserNoLogin).getVisibility());
        assertEquals(ProfileActivity.class.getName(), started(member.findViewById(R.id.rlProfile)));
        assertEquals(HacActivity.class.getName(), started(member.findViewById(R.id.myHac)));
        assertEquals(HacOldActivity.class.getName(), started(member.findViewById(R.id.myOldHac)));
        // Panic shows a dialog instead of starting an activity, so only the dialog's state is
        // checked.
        member.findViewById(R.id.llPanic).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void supportTabButtonsOpenTheirScreens() throws Exception {
        // Page 2 is the support tab.
        View visitor = Flow.page(main(false), 2).getView();
        View notice = visitor.findViewById(R.id.cardNoticeHolder);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // A visitor sees a notice card that leads to login.
        assertEquals(LoginActivity.class.getName(), started(notice));
        assertEquals(BantuanRumahSakitActivity.class.getName(), started(visitor.findViewById(R.id.supportHospital)));
        assertEquals(BantuanInfoActivity.class.getName(), started(visitor.findViewById(R.id.supportAssistant)));
        assertEquals(BantuanPublikasiActivity.class.getName(), started(visitor.findViewById(R.id.supportPublication)));
        // The manual opens through a "urldata" extra. With the language set to "en" in setUp, its
        // URL is server.base() + "/manual/andro/en".
        visitor.findViewById(R.id.supportManual).performClick();
        Intent manual = shadowOf(app).getNextStartedActivity();
        assertEquals(server.base() + "/manual/andro/en", ((AppUrlData) manual.getParcelableExtra("urldata")).url);

        View member = Flow.page(main(true), 2).getView();
        // A member does not see the notice.
        assertEquals(View.GONE, member.findViewById(R.id.cardNoticeHolder).getVisibility());
    }
}
