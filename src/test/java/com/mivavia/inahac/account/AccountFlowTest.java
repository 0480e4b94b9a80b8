/*
 * Drives the account screens end to end under Robolectric. Each test starts a StandInServer,
 * points the app at it through the "server" system property, then types and clicks through the
 * Screens helpers and follows each started intent. Logins are finished by running EscapeActivity
 * on the handed-over intent, checking it starts MainActivity, and then reading SessionStore.
 * Because replies arrive off the main thread, every step that waits on the server goes through
 * waitFor, nextStarted or dialogWith rather than asserting at once.
 */
package com.mivavia.inahac.account;

import static com.mivavia.inahac.account.Screens.click;
import static com.mivavia.inahac.account.Screens.dialogWith;
import static com.mivavia.inahac.account.Screens.nextStarted;
import static com.mivavia.inahac.account.Screens.type;
import static com.mivavia.inahac.account.Screens.visible;
import static com.mivavia.inahac.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.MainActivity;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.login.listeners.TokenRefreshHandler;
import app.model.vendor.RestDataVendor;
import standin.StandInServer;

/** The account jobs through their screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    /**
     * The account the server accepts with password "secret123", as the login tests show.
     */
    private static final String TRAVELLER = "traveller@inahac.example";
    private StandInServer server;

    @Before
    public void startServer() {
        // Port 0 lets the server take a free port; base() then gives its address.
        server = StandInServer.start(0);
        // Lets the app's requests reach this server; the agreement test confirms it by loading
        // server.base() + "/agree".
        System.setProperty("server", server.base());
    }

    @After
    public void stopServer() {
        // Cleared before stopping so no later test sees the address of a stopped server.
        System.clearProperty("server");
        server.stop();
    }

    /**
     * A fresh SessionStore on each call, so each assertion reads what is stored at that moment.
     */
    private static SessionStore session() {
        return new SessionStore(RuntimeEnvironment.getApplication());
    }

    /** Runs EscapeActivity on the intent and checks it ends on the main screen. */
    private static void escapesToMain(Intent escape) {
        // Login and register hand over to EscapeActivity rather than opening the main screen
        // themselves.
        assertEquals(EscapeActivity.class.getName(), escape.getComponent().getClassName());
        EscapeActivity esc = Robolectric.buildActivity(EscapeActivity.class, escape).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(esc).getComponent().getClassName());
    }

    /**
     * Only fills and clicks; callers wait for the outcome themselves.
     */
    private LoginActivity logIn(String email, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_mail, email);
        type(login, R.id.login_password, pass);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void registerANewEmailThenLogInAutomatically() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The form is filled only once AppMeta holds the app URLs, which appear after the screen
        // starts.
        waitFor("the app URLs", () -> new AppMeta(reg).getAppUrl() != null);
        // Mixed case on purpose: the server record and the stored session both come back
        // lowercased.
        type(reg, R.id.user_email, "New@Inahac.example");
        type(reg, R.id.user_pass1, "fresh123");
        type(reg, R.id.user_pass2, "fresh123");
        assertTrue(reg.findViewById(R.id.btn_register).isEnabled());
        click(reg, R.id.btn_register);

        Intent escape = nextStarted(reg);
        EscapeIntenData task = escape.getParcelableExtra("taskdata");
        // Task 2 is the same stored-credential login used for a silent relogin.
        assertEquals(2, task.task.intValue());
        assertNotNull(server.state().visitor("new@inahac.example"));
        escapesToMain(escape);
        // The hash token arrives after the main screen opens, so it is waited for.
        waitFor("the hash token", () -> !session().getHashToken().isEmpty());
        assertTrue(session().isLoggedIn());
        assertEquals("new@inahac.example", session().getEmail());
        assertEquals("fresh123", session().getPass());
    }

    @Test
    public void logInWithAWrongThenTheGoodPassword() {
        // A wrong password shows the forgot link, logs nothing in and leaves the button enabled
        // for a retry.
        LoginActivity login = logIn(TRAVELLER, "wrong-pass");
        waitFor("the forgot link", () -> visible(login, R.id.txt_forgot));
        assertFalse(session().isLoggedIn());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        type(login, R.id.login_password, "secret123");
        click(login, R.id.btn_login);
        escapesToMain(nextStarted(login));
        assertTrue(session().isLoggedIn());
        assertEquals(TRAVELLER, session().getEmail());
        assertFalse(session().getHashToken().isEmpty());
        // The uuid sent to root/login is the one kept in AppMeta's preferences under "uuid".
        assertEquals(new AppMeta(login).prefs.getString("uuid", null), server.lastRequest("root/login").request.get("uuid").getAsString());

        // next time the saved email and password log in by themselves (task 2)
        LoginActivity later = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new LoginActivity starts EscapeActivity by itself, and the task data holds the saved
        // password.
        EscapeIntenData silent = nextStarted(later).getParcelableExtra("taskdata");
        assertEquals(2, silent.task.intValue());
        assertTrue(silent.data.contains("secret123"));
    }

    @Test
    public void anAcceptedTokenReplyWithoutDataStillOpensTheNextScreenWithAnEmptyHashToken() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A status 202 reply without datas still moves on to EscapeActivity, and the stored
        // "stale" token is replaced by an empty string.
        session().saveHashToken("stale");
        new TokenRefreshHandler(login).invoke(202, new Gson().fromJson("{\"status\":202}", RestDataVendor.class));
        assertEquals(EscapeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("", session().getHashToken());
    }

    @Test
    public void theAgreementAndTheResetPageOpenInTheWebView() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg, R.id.btn_terms);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, nextStarted(reg)).setup().get();
        waitFor("the page", () -> shadowOf(web.webView).getLastLoadedUrl() != null);
        // The terms button opens the WebView on server.base() + "/agree" titled "App Agreement".
        assertEquals(server.base() + "/agree", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("App Agreement", web.getSupportActionBar().getTitle());

        // the reset page hands back to the app (EscapeActivity task 1) when it is left
        Intent reset = new Intent(reg, WebViewActivity.class)
                .putExtra("urldata", new AppUrlData("Reset Password", server.base() + "/page/resetpass", "resetpass"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, reset).setup().get();
        waitFor("the reset page", () -> shadowOf(page.webView).getLastLoadedUrl() != null);
        // A null menu item leaves the page; the result is EscapeActivity task 1 and the page
        // finishing.
        page.onOptionsItemSelected(null);
        EscapeIntenData back = nextStarted(page).getParcelableExtra("taskdata");
        assertEquals(1, back.task.intValue());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOldAppGetsTheUpgradeSheet() {
        // A minimum version code of Integer.MAX_VALUE makes any installed build too old, so login
        // shows the upgrade bottom sheet and no session is saved.
        server.setMinVerscode(Integer.MAX_VALUE);
        LoginActivity login = logIn(TRAVELLER, "secret123");
        // A null first argument accepts any showing dialog that holds the view.
        Dialog sheet = dialogWith(null, R.id.btn_done_action);
        assertTrue(sheet instanceof BottomSheetDialog);
        assertFalse(session().isLoggedIn());

        sheet.findViewById(R.id.btn_done_action).performClick();
        Intent store = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The done button opens a VIEW intent whose address ends in details?id= and the app's
        // package name.
        assertTrue(store.getDataString().endsWith("details?id=" + login.getPackageName()));
    }

    @Test
    public void forgotPasswordThenPinThenNewPasswordThenLogInWithIt() {
        // A wrong password is used only to make the forgot link appear.
        LoginActivity login = logIn(TRAVELLER, "forgotten");
        waitFor("the forgot link", () -> visible(login, R.id.txt_forgot));
        click(login, R.id.txt_forgot);
        // The flow shows a confirm dialog, then the email dialog, then an info dialog; each
        // dialogWith is given the previous one so it waits for the new dialog.
        dialogWith(null, R.id.confirmOk).findViewById(R.id.confirmOk).performClick();
        Dialog ask = dialogWith(null, R.id.btn_done_selemail);
        type(ask, R.id.recoverEmail, TRAVELLER);
        ask.findViewById(R.id.btn_done_selemail).performClick();
        Dialog info = dialogWith(ask, R.id.comm_dialog_ok);
        info.findViewById(R.id.comm_dialog_ok).performClick();

        Intent recover = nextStarted(login);
        assertEquals(LoginRecoveryActivity.class.getName(), recover.getComponent().getClassName());
        assertEquals(TRAVELLER, recover.getStringExtra("email"));
        LoginRecoveryActivity rec = Robolectric.buildActivity(LoginRecoveryActivity.class, recover).setup().get();
        // The PIN is read from the server state for this account.
        type(rec, R.id.usePin, server.state().pinOf(TRAVELLER));
        click(rec, R.id.btn_submit_pin);
        Dialog sheet = dialogWith(null, R.id.btn_done_passupdate);
        // Once the PIN is accepted, the submit button is hidden and the new-password sheet takes
        // over.
        assertFalse(visible(rec, R.id.btn_submit_pin));
        type(sheet, R.id.newPass1, "renewed9");
        type(sheet, R.id.newPass2, "renewed9");
        sheet.findViewById(R.id.btn_done_passupdate).performClick();
        dialogWith(sheet, R.id.comm_dialog_ok).findViewById(R.id.comm_dialog_ok).performClick();
        assertEquals(EscapeActivity.class.getName(), nextStarted(rec).getComponent().getClassName());

        // The new password now logs in, which proves the server stored it.
        LoginActivity again = logIn(TRAVELLER, "renewed9");
        escapesToMain(nextStarted(again));
        assertTrue(session().isLoggedIn());
    }
}
