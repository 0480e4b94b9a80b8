/*
 * Tests the visitor profile screen under Robolectric against a StandInServer that is started fresh
 * for each test. Each test logs in through the real LoginActivity with logIn and then builds
 * ProfileActivity, which reads the stored session. The tests cover several flows: the name and
 * officer row shown, a photo passing through the source sheet, ImagePickerActivity and
 * UCropActivity to puller/commutils/updatephoto, the password sheet's checks and change, sign-out
 * through EscapeActivity to MainActivity, the officer's own-data screen, and maintenance during a
 * change. await, openPasswordSheet, submit, started and task are shared steps. Results are checked
 * against both the app's SessionStore and the server's state.
 */
package com.mivavia.inahac.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mivavia.inahac.Activity.ImagePickerActivity;
import com.mivavia.inahac.Activity.MainActivity;
import com.mivavia.inahac.Activity.Officer.OfficerDataActivity;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;
import com.mivavia.inahac.FragmentDialog.PickSourceDialogFragment;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.Model.Response.Officer.DataOfficer;
import com.yalantis.ucrop.UCropActivity;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dialog.SessionStore;
import standin.StandInServer;

/** The profile screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * This is the seeded traveller account, which the tests log in with the password secret123.
     */
    static final String TRAVELLER = "traveller@inahac.example";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void start() {
        // The server's base address goes into the "server" system property before any screen is
        // built, and stop clears that property again after the server is stopped.
        server = StandInServer.start(0);
        System.setProperty("server", server.base());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("server");
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each turn moves the looper clock by 100 ms and sleeps 50 ms of real time for the network
        // threads. 200 turns therefore give the 10 s limit in real sleep, which is 20 s on the
        // looper clock.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A last idle runs anything posted in the final turn. The assertion then fails the test on
        // timeout instead of returning silently.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not within 10 s", done.getAsBoolean());
    }

    /** Logs in through the login screen; true once it moves on (session stored), false when it offers "forgot". */
    static boolean logIn(String email, String pass) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_mail)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
        // Either outcome ends the wait: a started activity on success, or the forgot link becoming
        // visible on refusal.
        await(() -> shadowOf(login).peekNextStartedActivity() != null
                || login.findViewById(R.id.txt_forgot).getVisibility() == View.VISIBLE);
        // started activities are kept application-wide: take the login's own
        return shadowOf(login).getNextStartedActivity() != null;
    }

    @Test
    public void profileShowsTheLoggedInNameAndHidesTheOfficerRowForATraveller() throws Exception {
        // A true result from logIn means the login screen started its next activity, which the
        // test takes to mean the session was stored.
        assertTrue(logIn(TRAVELLER, "secret123"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(TRAVELLER, ((TextView) profile.findViewById(R.id.akunname)).getText().toString());
        // A traveller's session hides the own-data row, which the officer test expects to be
        // visible.
        assertEquals(View.GONE, profile.findViewById(R.id.myDataprofile).getVisibility());
    }

    @Test
    public void aPickedImageIsUploadedWithTheUserIdAndStoredOnTheStandIn() throws Exception {
        assertTrue(logIn(TRAVELLER, "secret123"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.take_face).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickSourceDialogFragment sheet = (PickSourceDialogFragment) profile.getSupportFragmentManager().findFragmentByTag("PickSources");
        sheet.requireView().findViewById(R.id.llGallery).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(profile).getNextStartedActivityForResult();
        // Choosing the gallery starts ImagePickerActivity for a result with request code 4.
        assertEquals(4, toPicker.requestCode);

        // the picker asks the gallery, which answers with an image of the app's file provider
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toGallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, toGallery.intent.getAction());
        // createCameraUri gives the provider address, and the next line names the file that the
        // test fills, in the camera folder of the external cache. The test relies on both
        // referring to the same file.
        Uri picked = picker.createCameraUri("face.jpg");
        File image = new File(new File(picker.getExternalCacheDir(), "camera"), "face.jpg");
        // A blank 320 by 240 JPEG is enough to pass through crop and upload.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", image);
        // Robolectric on Java 17 can't close a provider's file descriptor here, so the image's
        // stream is registered the way Robolectric offers
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(image);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // The gallery's answer carries the picked Uri as its data, as ACTION_PICK replies do.
        shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // crop (the uCrop stand-in) hands the image back, the picker returns its file to the profile
        ShadowActivity.IntentForResult toCrop = shadowOf(picker).getNextStartedActivityForResult();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop.intent).setup().get();
        // The crop activity's own result code and intent are passed on unchanged, so the picker
        // handles them as it would a real crop.
        shadowOf(picker).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result goes to the profile under the original request, which leads to the
        // upload checked below.
        shadowOf(profile).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The test treats the appearance of the "loadtime" preference as the end of the upload
        // handling, and only after that does it read the server.
        await(() -> new SessionStore(app).prefs.contains("loadtime"));
        StandInServer.Seen upload = server.lastRequest("puller/commutils/updatephoto");
        // The upload must carry the logged-in traveller's id in its request.
        assertEquals(server.state().visitor(TRAVELLER).id, upload.request.get("id").getAsInt());
        byte[] stored = server.state().visitor(TRAVELLER).photo;
        assertNotNull(stored);
        // Every JPEG starts with 0xFF 0xD8. Masking with 0xFF turns Java's signed byte, -1 for
        // 0xFF, into 255 before the comparison.
        assertEquals(0xFF, stored[0] & 0xFF);
        assertEquals(0xD8, stored[1] & 0xFF);
    }

    /** Opens the password sheet from the profile (the old password is fetched first). */
    static BottomSheetDialog openPasswordSheet(ProfileActivity profile) throws InterruptedException {
        profile.findViewById(R.id.updatemyPass).performClick();
        // The sheet appears only after the old password has been fetched, so the wait is for the
        // latest dialog to become a BottomSheetDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    static void submit(BottomSheetDialog sheet, String old, String new1, String new2) {
        ((TextView) sheet.findViewById(R.id.oldPass)).setText(old);
        ((TextView) sheet.findViewById(R.id.newPass1)).setText(new1);
        ((TextView) sheet.findViewById(R.id.newPass2)).setText(new2);
        // Clicking done runs the sheet's checks, and the idle lets any dialog or request they post
        // run before the caller looks.
        sheet.findViewById(R.id.btn_done_passupdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the activity opens, checks it is the one expected and returns its intent. */
    static Intent started(Activity activity, Class<? extends Activity> expected) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The test compares class names because the recorded intent names its component rather
        // than holding the activity itself.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static int task(Intent escape) {
        // EscapeActivity gets its task in the "taskdata" extra. The tests expect task 0 after a
        // password change and task 9 after sign-out.
        return ((EscapeIntenData) escape.getParcelableExtra("taskdata")).task;
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        assertTrue(logIn(TRAVELLER, "secret123"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        submit(openPasswordSheet(profile), "secret123", "fresh-pass", "fresh-pass");
        // The request alone is not enough to continue: the success dialog with an OK button must
        // also be the latest dialog before it is read.
        await(() -> server.lastRequest("visitor/updatepass") != null && ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.txt_msg_update_pass_updatesuccess),
                ((TextView) done.findViewById(R.id.txtMsgDialog)).getText().toString());
        done.findViewById(R.id.comm_dialog_ok).performClick();

        // Confirming the success dialog leaves the session: EscapeActivity starts with task 0 and
        // nothing stays logged in.
        assertEquals(0, task(started(profile, EscapeActivity.class)));
        assertFalse(new SessionStore(app).isLoggedIn());
        // Both logins go through the real screen, so the server must refuse the old password and
        // accept the new one.
        assertFalse(logIn(TRAVELLER, "secret123"));
        assertTrue(logIn(TRAVELLER, "fresh-pass"));
    }

    @Test
    public void signOutEndsTheSessionOnTheServerAndInTheApp() throws Exception {
        assertTrue(logIn(TRAVELLER, "secret123"));
        // The token is saved before signing out, so the server's session table can be checked for
        // it afterwards.
        String token = new SessionStore(app).getAuthInfo().token;
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.signOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent escape = started(profile, EscapeActivity.class);
        // Sign-out sends task 9 to EscapeActivity, and both the server session and the stored
        // citizen info must be gone.
        assertEquals(9, task(escape));
        assertNull(server.state().session(token));
        SessionStore session = new SessionStore(app);
        assertFalse(session.isLoggedIn());
        assertNull(session.getCitizenInfo());

        // the app moves on to the main screen, now as a visitor
        EscapeActivity esc = Robolectric.buildActivity(EscapeActivity.class, escape).setup().get();
        // EscapeActivity is built from the exact intent that the profile started, so the chain
        // continues as it would on a device.
        Intent next = started(esc, MainActivity.class);
        assertFalse(((ModelReady) next.getParcelableExtra("isReady")).isLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The fragment at position 1 of the view pager is found by the tag that
        // FragmentPagerAdapter gives its fragments, android:switcher:<pager id>:<position>.
        View user = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
        // With isLogin false, the user tab greets a visitor.
        assertEquals("Welcome, visitor", ((TextView) user.findViewById(R.id.v_nama)).getText().toString());
    }

    @Test
    public void thePasswordSheetChecksItsFieldsBeforeSending() throws Exception {
        assertTrue(logIn(TRAVELLER, "secret123"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        BottomSheetDialog sheet = openPasswordSheet(profile);
        // Each row holds the old password, the new one, its repeat, and the expected alert
        // message. The rows cover each empty field, a wrong old password, a repeat that differs,
        // and a four-character new password.
        String[][] cases = {
                {"", "fresh-pass", "fresh-pass", profile.getString(R.string.txt_card_update_pass_fiilall)},
                {"secret123", "", "fresh-pass", profile.getString(R.string.txt_card_update_pass_fiilall)},
                {"secret123", "fresh-pass", "", profile.getString(R.string.txt_card_update_pass_fiilall)},
                {"wrong-old", "fresh-pass", "fresh-pass", profile.getString(R.string.txt_msg_update_pass_notmatchdata)},
                {"secret123", "fresh-pass", "fresh-pasz", profile.getString(R.string.invalid_passwordre)},
                {"secret123", "abcd", "abcd", profile.getString(R.string.invalid_password)},
        };
        for (String[] c : cases) {
            submit(sheet, c[0], c[1], c[2]);
            // A refused entry keeps the sheet open and gives its reason in the latest alert
            // dialog.
            assertTrue(sheet.isShowing());
            assertEquals(c[3], shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // None of the six cases may reach the server.
        assertNull(server.lastRequest("visitor/updatepass"));
        // five characters are enough
        submit(sheet, "secret123", "abcde", "abcde");
        assertFalse(sheet.isShowing());
        await(() -> server.lastRequest("visitor/updatepass") != null);
        assertEquals("abcde", server.lastRequest("visitor/updatepass").request.get("newpass").getAsString());
    }

    @Test
    public void anOfficerReachesTheOwnDataScreen() throws Exception {
        // This is the seeded officer account, whose profile shows the own-data row.
        assertTrue(logIn("officer@inahac.example", "officer123"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        View myData = profile.findViewById(R.id.myDataprofile);
        assertEquals(View.VISIBLE, myData.getVisibility());
        myData.performClick();

        // started waits for the own-data screen. Its DataOfficer extra must carry the seeded
        // officer's name and NIP.
        Intent next = started(profile, OfficerDataActivity.class);
        DataOfficer data = next.getParcelableExtra("data");
        assertEquals("RINA OFFICER", data.getFullname());
        assertEquals("198001012005012001", data.getNip());
    }

    @Test
    public void maintenanceDuringAChangeOpensTheMaintenanceScreen() throws Exception {
        assertTrue(logIn(TRAVELLER, "secret123"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        BottomSheetDialog sheet = openPasswordSheet(profile);
        // Maintenance is switched on only after the sheet has opened. The old-password fetch has
        // therefore already succeeded, and only the change itself meets maintenance.
        server.setMaintenance(true);
        submit(sheet, "secret123", "fresh-pass", "fresh-pass");

        started(profile, MentenActivity.class);
        // The profile finishes behind the maintenance screen, and the stored password stays
        // secret123 because the change never went through.
        assertTrue(profile.isFinishing());
        assertEquals("secret123", server.state().visitor(TRAVELLER).pass);
    }
}
