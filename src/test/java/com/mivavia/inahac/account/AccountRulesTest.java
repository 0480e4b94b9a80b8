package com.mivavia.inahac.account;

import static com.mivavia.inahac.account.Screens.click;
import static com.mivavia.inahac.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.R;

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

    private static CharSequence error(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registerNeedsAnEmailAndTwoEqualPasswordsLongerThanFour() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.user_email, "");
        type(reg, R.id.user_pass1, "abcde");
        type(reg, R.id.user_pass2, "abcde");
        assertEquals(str(R.string.invalid_email), error(reg, R.id.user_email));
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        type(reg, R.id.user_email, "someone@");
        type(reg, R.id.user_pass2, "abcde");
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        type(reg, R.id.user_email, "someone@inahac.example");
        type(reg, R.id.user_pass1, "abcd");
        assertEquals(str(R.string.invalid_password), error(reg, R.id.user_pass1));
        type(reg, R.id.user_pass2, "abcd");
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        type(reg, R.id.user_pass1, "abcde");
        type(reg, R.id.user_pass2, "abcdf");
        assertEquals(str(R.string.invalid_passwordre), error(reg, R.id.user_pass2));
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());

        type(reg, R.id.user_pass2, "abcde");
        assertTrue(reg.findViewById(R.id.btn_register).isEnabled());
    }

    @Test
    public void loginNeedsAValidAccountAndAPassword() {
        LoginViewModel rules = new LoginViewModel();
        assertFalse(rules.isEmailValid("someone@"));
        assertFalse(rules.isEmailValid("   "));
        assertTrue(rules.isEmailValid("someone@inahac.example"));
        assertTrue(rules.isEmailValid("someone"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_mail, "someone@");
        assertEquals(str(R.string.login_invalid_account), error(login, R.id.login_mail));
        type(login, R.id.login_mail, "someone@inahac.example");
        type(login, R.id.login_password, "");
        assertEquals(str(R.string.login_invalid_pass), error(login, R.id.login_password));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.login_password, "pw");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void aPinIsSentOnlyWhenItIsFourDigits() {
        StandInServer server = StandInServer.start(0);
        System.setProperty("server", server.base());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRecoveryActivity.class)
                    .putExtra("email", "traveller@inahac.example");
            LoginRecoveryActivity rec = Robolectric.buildActivity(LoginRecoveryActivity.class, intent).setup().get();
            for (String pin : new String[]{"", "123", "12a4", "12345"}) {
                type(rec, R.id.usePin, pin);
                click(rec, R.id.btn_submit_pin);
                assertEquals(str(R.string.login_validate_msg_errpin), Screens.lastMessage());
            }
            assertNull(server.lastRequest("root/validatepinresetemail"));
        } finally {
            System.clearProperty("server");
            server.stop();
        }
    }
}
