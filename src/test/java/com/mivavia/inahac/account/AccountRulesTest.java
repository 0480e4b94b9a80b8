/*
 * Checks the form rules that the account screens apply on the device: register field errors and
 * button enabling, LoginViewModel's account rule and the login errors, EscapeActivity's route for
 * each task, and the PIN format check. A StandInServer runs during each test so the screens can
 * start, and the PIN test ends by proving that no request reached it.
 */
package com.mivavia.inahac.account;

import static com.mivavia.inahac.account.Screens.click;
import static com.mivavia.inahac.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.listeners.LoginViewModel;
import standin.StandInServer;

/** The form rules the account screens check before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("server", server.base());
    }

    @After
    public void stopServer() {
        System.clearProperty("server");
        server.stop();
    }

    /**
     * Reads the error text that the screen set on the field; it is null when the field passed.
     */
    private static CharSequence error(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /**
     * Resolves an app string so messages compare in the active locale.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registerNeedsAnEmailAndTwoEqualPasswordsLongerThanFour() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // An empty email gives invalid_email and keeps the button off, even with matching
        // five-letter passwords.
        type(reg, R.id.user_email, "");
        type(reg, R.id.user_pass1, "abcde");
        type(reg, R.id.user_pass2, "abcde");
        assertEquals(str(R.string.invalid_email), error(reg, R.id.user_email));
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        // A partial address like "someone@" still keeps the button off.
        type(reg, R.id.user_email, "someone@");
        type(reg, R.id.user_pass2, "abcde");
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        type(reg, R.id.user_email, "someone@inahac.example");
        // Four characters give invalid_password, while five pass; matching four-character
        // passwords leave the button off.
        type(reg, R.id.user_pass1, "abcd");
        assertEquals(str(R.string.invalid_password), error(reg, R.id.user_pass1));
        type(reg, R.id.user_pass2, "abcd");
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        type(reg, R.id.user_pass1, "abcde");
        // Unequal passwords give invalid_passwordre on the second field.
        type(reg, R.id.user_pass2, "abcdf");
        assertEquals(str(R.string.invalid_passwordre), error(reg, R.id.user_pass2));
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        // Valid email plus equal five-character passwords is the first state that enables the
        // button.
        type(reg, R.id.user_pass2, "abcde");
        assertTrue(reg.findViewById(R.id.btn_register).isEnabled());
    }

    @Test
    public void loginNeedsAValidAccountAndAPassword() {
        LoginViewModel rules = new LoginViewModel();
        // A trailing "@" and blank input fail, but a bare name without "@" passes as an account.
        assertFalse(rules.isEmailValid("someone@"));
        assertFalse(rules.isEmailValid("   "));
        assertTrue(rules.isEmailValid("someone@inahac.example"));
        assertTrue(rules.isEmailValid("someone"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_mail, "someone@");
        assertEquals(str(R.string.login_invalid_account), error(login, R.id.login_mail));
        type(login, R.id.login_mail, "someone@inahac.example");
        // An empty password gives login_invalid_pass and disables login; two characters are enough
        // to enable it.
        type(login, R.id.login_password, "");
        assertEquals(str(R.string.login_invalid_pass), error(login, R.id.login_password));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.login_password, "pw");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        // "create account" goes through EscapeActivity task 3 (to the register screen)
        click(login, R.id.btn_create_account);
        // The create-account button leaves through EscapeActivity with task 3.
        EscapeIntenData create = Screens.nextStarted(login).getParcelableExtra("taskdata");
        assertEquals(3, create.task.intValue());
    }

    @Test
    public void escapeRoutesEachTask() {
        // Tasks 0 and 1 both go to MainActivity and task 3 to RegisterActivity, each with null
        // data.
        String[][] routes = {{"0", "MainActivity"}, {"1", "MainActivity"}, {"3", "RegisterActivity"}};
        for (String[] route : routes) {
            Intent task = new Intent(RuntimeEnvironment.getApplication(), EscapeActivity.class)
                    .putExtra("taskdata", new EscapeIntenData(Integer.valueOf(route[0]), 0, null));
            EscapeActivity esc = Robolectric.buildActivity(EscapeActivity.class, task).setup().get();
            // route[0] is the failure message, so a failing run names the task.
            assertTrue(route[0], Screens.nextStarted(esc).getComponent().getClassName().endsWith("." + route[1]));
        }
    }

    @Test
    public void aPinIsSentOnlyWhenItIsFourDigits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRecoveryActivity.class)
                .putExtra("email", "traveller@inahac.example");
        LoginRecoveryActivity rec = Robolectric.buildActivity(LoginRecoveryActivity.class, intent).setup().get();
        // Empty, three digits, a letter and five digits each give the errpin alert.
        for (String pin : new String[]{"", "123", "12a4", "12345"}) {
            type(rec, R.id.usePin, pin);
            click(rec, R.id.btn_submit_pin);
            assertEquals(str(R.string.login_validate_msg_errpin), Screens.lastAlert());
        }
        // Null means none of those four attempts reached validatepinresetemail.
        assertNull(server.lastRequest("root/validatepinresetemail"));
    }
}
