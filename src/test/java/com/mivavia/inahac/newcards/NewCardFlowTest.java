/*
 * Drives the visitor's card screens under Robolectric against a local StandInServer, then checks
 * what that server recorded. Each test gets a fresh server and a logged-in session from
 * NewCards.start and releases both afterwards. To move between screens, a helper clicks the
 * screen's button, reads the Intent that activity started, and builds the next activity from that
 * same Intent so its extras carry over. The first and last tests walk a whole international or
 * domestic card and read it back through card(). The middle tests start a later screen directly,
 * seeding the session through SessionStore, to check visit deletion, date-picker teardown on
 * recreation and symptom-row recycling.
 */
package com.mivavia.inahac.newcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext1Activity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext2Activity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormNext1Activity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormNext2Activity;
import com.mivavia.inahac.Model.Response.Hacnew.DataHealtyNext;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog.SessionStore;
import standin.StandInServer;

/** A new card filed through its three steps, then listed by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewCardFlowTest {
    /**
     * Matches the credential in NewCards.LOGIN, so cardsOf in card() reads the cards filed by the
     * logged-in traveller.
     */
    static final String ME = "traveller@inahac.example";
    /**
     * A new instance per test, created in start and stopped in stop.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Besides starting the server, NewCards.start points the app at it, logs in and reopens
        // the region database, so no test sees another test's cards or session.
        server = NewCards.start();
    }

    @After
    public void stop() {
        // Also clears the system properties start set, so they do not carry into the next test
        // class.
        NewCards.stop(server);
    }

    /**
     * Only sets the text; no focus or editor listener fires, which is why the passport field needs
     * checkPassport below.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Leaves the passport/identity field and waits for the duplicate check to clear it. */
    static void checkPassport(Activity a, java.util.function.BooleanSupplier cleared) throws Exception {
        EditText passport = a.findViewById(R.id.edt_form_passport);
        // Calling the listener with hasFocus false stands for the user leaving the field, which is
        // what starts the duplicate check.
        passport.getOnFocusChangeListener().onFocusChange(passport, false);
        // The check answers asynchronously; await idles the main looper in 50 ms steps up to 200
        // times (10 s) until the given flag is true.
        NewCards.await(cleared);
    }

    static void select(Activity a, int spinnerId, String name) {
        Spinner s = a.findViewById(spinnerId);
        // Linear search by equals on the adapter items; the first match wins.
        for (int i = 0; i < s.getAdapter().getCount(); i++)
            if (s.getAdapter().getItem(i).equals(name)) {
                s.setSelection(i);
                // Called by hand because, with real spinner selection enabled in NewCards.start,
                // setSelection alone does not notify the listener until a layout pass.
                s.getOnItemSelectedListener().onItemSelected(s, null, i, i);
                return;
            }
        // A name missing from the spinner fails the test with that name as the message.
        throw new AssertionError(name);
    }

    /** Clicks the next button and opens the screen it starts (after the 1 s loader). */
    static <T extends Activity> T next(Activity a, int button, Class<T> screen) throws Exception {
        a.findViewById(button).performClick();
        // The screen starts its next activity only after its loader, so this waits instead of
        // reading at once.
        NewCards.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the Intent, so a later call on the same activity reads
        // the next one started.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The activity that clicked is left alive, which lets a test act on it again as if the
        // user had gone back.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Ticks the symptoms of the given rows and sends the card; the thanks dialog then leads to My cards. */
    static void submit(Activity symptoms, int... rows) throws Exception {
        RecyclerView list = symptoms.findViewById(R.id.keluhanList);
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null below.
        list.measure(0, 0);
        // 5000 px of height is enough for the rows the tests tick to be laid out at once.
        list.layout(0, 0, 1000, 5000);
        // Rows are adapter positions; each click toggles that row's checkbox.
        for (int row : rows) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.healty_desc).performClick();
        symptoms.findViewById(R.id.btn_register_next2).performClick();
        NewCards.await(() -> shadowOf(symptoms).peekNextStartedActivity() != null);
        // After sending, the flow ends on HacActivity rather than on another form screen.
        assertEquals(HacActivity.class.getName(), shadowOf(symptoms).getNextStartedActivity().getComponent().getClassName());
    }

    static JsonObject card(StandInServer server) throws Exception {
        List<JsonObject> cards = server.state().cardsOf(ME);
        // Exactly one card for ME is expected, so this helper fits only tests that submit once.
        assertEquals(1, cards.size());
        // The listing endpoint must agree with the server state, so the card is both stored and
        // listed.
        assertEquals(1, NewCards.listed().size());
        return cards.get(0);
    }

    @Test
    public void anInternationalCardIsFiledWithOneVisitAndTwoSymptoms() throws Exception {
        // The data extra is the international quota reply that HacActivity would pass.
        HacFormActivity form = Robolectric.buildActivity(HacFormActivity.class,
                new Intent().putExtra("data", NewCards.newdatas("pullnewdata"))).setup().get();
        type(form, R.id.edt_form_fname, "Budi");
        type(form, R.id.edt_form_lname, "Santoso");
        type(form, R.id.edt_form_age, "34");
        FormRulesTest.pick(form.findViewById(R.id.edt_form_citizen), "Singapore");
        // Typed in lower case; the card stores it upper-cased as K1234567, checked below.
        type(form, R.id.edt_form_passport, "k1234567");
        // passportValid is set only once the duplicate check clears this number.
        checkPassport(form, () -> form.passportValid);
        type(form, R.id.edt_form_idaddress, "Jl. Merdeka 1, Jakarta");
        type(form, R.id.edt_form_phone, "081234567890");
        FormRulesTest.pick(form.findViewById(R.id.edt_form_origin), "Singapore");
        type(form, R.id.edt_form_datetime, "17 Desember 2026 10:00");
        type(form, R.id.edt_form_vehicle_name, "Garuda");
        type(form, R.id.edt_form_vehicle_no, "GA 831");
        type(form, R.id.edt_form_seat_no, "12A");

        HacFormNext1Activity visits = next(form, R.id.btn_register_next, HacFormNext1Activity.class);
        // The mnHAC menu item opens the visit sheet as a dialog, read back as the latest dialog.
        visits.onOptionsItemSelected(new RoboMenuItem(R.id.mnHAC));
        Dialog sheet = ShadowDialog.getLatestDialog();
        FormRulesTest.pick(sheet.findViewById(R.id.visited_iscountry), "Japan");
        ((EditText) sheet.findViewById(R.id.visited_isdepa_date)).setText("10 Desember 2026");
        sheet.findViewById(R.id.btn_done_visit).performClick();
        // The Done button must add exactly one visit to the list before moving on.
        assertEquals(1, ((RecyclerView) visits.findViewById(R.id.visitList)).getAdapter().getItemCount());

        // Rows 0 and 1 ticked; the card then carries demam and batuk as 1 and sesak as 0.
        submit(next(visits, R.id.btn_register_next1, HacFormNext2Activity.class), 0, 1);
        JsonObject card = card(server);
        // Type 1 marks an international card; the domestic test expects 2.
        assertEquals(1, card.get("type").getAsInt());
        assertEquals("K1234567", card.get("passport").getAsString());
        // The country picked by name is filed as its code, Singapore as SG.
        assertEquals("SG", card.get("foreigncountry").getAsString());
        assertEquals("JP", card.getAsJsonArray("visit").get(0).getAsJsonObject().get("country").getAsString());
        JsonObject symptoms = card.getAsJsonArray("healty").get(0).getAsJsonObject();
        assertEquals("1", symptoms.get("demam").getAsString());
        assertEquals("1", symptoms.get("batuk").getAsString());
        assertEquals("0", symptoms.get("sesak").getAsString());
    }

    @Test
    public void aVisitDeletedAfterGoingBackFromTheSymptomsIsNotFiled() throws Exception {
        // Seeds the session the first form step would have saved, with an empty visit list, so the
        // visit screen can start on its own.
        new SessionStore(RuntimeEnvironment.getApplication()).setData("{\"namadepan\":\"Budi\",\"namabelakang\":\"Santoso\","
                + "\"passport\":\"K1234567\",\"ina_arrival\":\"2026-12-17 10:00\",\"visit\":[]}");
        HacFormNext1Activity visits = Robolectric.buildActivity(HacFormNext1Activity.class, new Intent().putExtra("data",
                new DataHealtyNext(NewCards.newdatas("pullnewdata").getListhealty()))).setup().get();
        visits.onOptionsItemSelected(new RoboMenuItem(R.id.mnHAC));
        Dialog sheet = ShadowDialog.getLatestDialog();
        FormRulesTest.pick(sheet.findViewById(R.id.visited_iscountry), "Japan");
        ((EditText) sheet.findViewById(R.id.visited_isdepa_date)).setText("10 Desember 2026");
        sheet.findViewById(R.id.btn_done_visit).performClick();
        // Opens the symptoms screen but keeps using the visit screen, standing for the user going
        // back.
        next(visits, R.id.btn_register_next1, HacFormNext2Activity.class);

        RecyclerView rows = visits.findViewById(R.id.visitList);
        // Waits until row 0 is laid out before its delete button can be clicked.
        NewCards.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.visit_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NewCards.await(() -> rows.getAdapter().getItemCount() == 0);
        // No rows given, so no symptom is ticked; next reads the second Intent the visit screen
        // starts.
        submit(next(visits, R.id.btn_register_next1, HacFormNext2Activity.class));
        // The deleted visit must be absent from the filed card, not only from the list.
        assertEquals(0, card(server).getAsJsonArray("visit").size());
    }

    @Test
    public void aDatePickerOpenWhenTheScreenIsRecreatedClosesWithIt() throws Exception {
        new SessionStore(RuntimeEnvironment.getApplication()).setData("{\"visit\":[]}");
        ActivityController<HacFormNext1Activity> visits = Robolectric.buildActivity(HacFormNext1Activity.class, new Intent().putExtra("data",
                new DataHealtyNext(NewCards.newdatas("pullnewdata").getListhealty()))).setup();
        visits.get().onOptionsItemSelected(new RoboMenuItem(R.id.mnHAC));
        // Tapping the arrival date field opens a date picker fragment tagged datePicker1.
        ShadowDialog.getLatestDialog().findViewById(R.id.visited_isarri_date).performClick();
        // Commits the pending fragment transaction so findFragmentByTag can see it.
        visits.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(visits.get().getSupportFragmentManager().findFragmentByTag("datePicker1"));
        // recreate destroys the activity and builds a new one; the assert below requires the
        // picker not to be restored with it.
        visits.recreate();
        visits.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(visits.get().getSupportFragmentManager().findFragmentByTag("datePicker1"));
    }

    /** Each row on screen shows its own answer: row 0 is ticked, and "lainnya" (row 10) holds other, ticked when not empty. */
    static void assertRows(RecyclerView list, String other) {
        // Only rows currently attached are checked; rows scrolled off screen have no child view.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // && binds tighter than ||: row 0 is always ticked, row 10 only when other is
            // non-empty, e.g. "" leaves only row 0 ticked.
            boolean ticked = position == 0 || position == 10 && !other.isEmpty();
            assertEquals("row " + position, ticked, ((CheckBox) row.findViewById(R.id.healty_desc)).isChecked());
            if (position == 10) assertEquals(other, ((EditText) row.findViewById(R.id.healty_lainnya)).getText().toString());
        }
    }

    @Test
    public void scrollingTheSymptomListKeepsEachRowsAnswer() throws Exception {
        HacFormNext2Activity symptoms = Robolectric.buildActivity(HacFormNext2Activity.class, new Intent().putExtra("data",
                new DataHealtyNext(NewCards.newdatas("pullnewdata").getListhealty()))).setup().get();
        RecyclerView list = symptoms.findViewById(R.id.keluhanList);
        // Ticks row 0 while it is on screen, before any scrolling recycles its view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.healty_desc).performClick();
        // Scrolling 1000 px brings row 10 into view and rebinds recycled holders to other
        // positions.
        list.scrollBy(0, 1000);
        assertRows(list, "");
        android.view.View other = list.findViewHolderForAdapterPosition(10).itemView;
        other.findViewById(R.id.healty_desc).performClick();
        ((EditText) other.findViewById(R.id.healty_lainnya)).setText("pusing");
        // Scrolling back and forth checks that each rebound row shows its own answer, not one left
        // in the recycled view.
        list.scrollBy(0, -1000);
        assertRows(list, "pusing");
        list.scrollBy(0, 1000);
        assertRows(list, "pusing");
    }

    @Test
    public void aDomesticCardIsFiledWithItsRegions() throws Exception {
        // The data extra is the domestic quota reply, pullnewdataid.
        HacFormIdActivity form = Robolectric.buildActivity(HacFormIdActivity.class,
                new Intent().putExtra("data", NewCards.newdatas("pullnewdataid"))).setup().get();
        type(form, R.id.edt_form_fname, "Siti");
        type(form, R.id.edt_form_lname, "Rahma");
        type(form, R.id.edt_form_age, "29");
        type(form, R.id.edt_form_passport, "3171012345678901");
        // The domestic form sets passportVerified rather than passportValid once the identity
        // number clears.
        checkPassport(form, () -> form.passportVerified);
        type(form, R.id.edt_form_idaddress, "Jl. Sudirman 5");
        // Picked in this order; select fails if a name is not yet in its spinner.
        select(form, R.id.spinnerPro, "DKI Jakarta");
        select(form, R.id.spinnerKab, "Kota Jakarta Selatan");
        select(form, R.id.spinnerKec, "Jagakarsa");
        type(form, R.id.edt_form_phone, "081298765432");
        type(form, R.id.edt_form_datetime, "17 Desember 2026 10:00");
        // The domestic vehicle is chosen from a spinner and filed as vehicle_name Train.
        select(form, R.id.spinnervehicle, "Train");
        type(form, R.id.edt_form_vehicle_no, "KA 7");

        HacFormIdNext1Activity origin = next(form, R.id.btn_register_next, HacFormIdNext1Activity.class);
        select(origin, R.id.spinnerPro, "DKI Jakarta");
        select(origin, R.id.spinnerKab, "Kota Jakarta Selatan");
        select(origin, R.id.spinnerKec, "Jagakarsa");

        // Only row 2 is ticked, which the card files as sesak 1.
        submit(next(origin, R.id.btn_register_next1, HacFormIdNext2Activity.class), 2);
        JsonObject card = card(server);
        assertEquals(2, card.get("type").getAsInt());
        assertEquals("ID", card.get("kebangsaan").getAsString());
        assertEquals("Train", card.get("vehicle_name").getAsString());
        // The destination regency is filed as a code, not as the name picked.
        assertEquals("3171", card.getAsJsonArray("wilayahDest").get(0).getAsJsonObject().get("destKab").getAsString());
        assertNotNull(card.getAsJsonArray("wilayahFrom").get(0).getAsJsonObject().get("fromKec"));
        assertEquals("1", card.getAsJsonArray("healty").get(0).getAsJsonObject().get("sesak").getAsString());
    }
}
