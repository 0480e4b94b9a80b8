/*
 * Tests the validation the new-card forms apply before their first step moves on. Each test starts
 * the server through NewCards and builds a form from an intent whose data extra holds that form
 * type's new-data payload. It then presses Next or calls a listener directly. A field error, or no
 * started activity, shows that a rule refused the input. The passport check goes to the server and
 * is awaited.
 */
package com.mivavia.inahac.newcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The rules of the new-card forms (step A): required fields, lengths, origin country, duplicate passport. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = NewCards.start();
    }

    @After
    public void stop() {
        NewCards.stop(server);
    }

    static <T extends android.app.Activity> T open(Class<T> form) throws Exception {
        // HacFormActivity gets the pullnewdata payload and any other form gets pullnewdataid.
        Intent intent = new Intent().putExtra("data", NewCards.newdatas(form == HacFormActivity.class ? "pullnewdata" : "pullnewdataid"));
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    static EditText field(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /** Picks a suggestion of an auto-complete field, as a tap in its (filtered) drop-down does. */
    static void pick(AutoCompleteTextView view, String name) {
        // The text is set first so the field shows the name; the click listener then gets position
        // 0 of a one-item adapter holding that name, as a filtered drop-down would offer it.
        view.setText(name);
        ListView dropDown = new ListView(view.getContext());
        dropDown.setAdapter(new ArrayAdapter<>(view.getContext(), R.layout._auto_text, new String[]{name}));
        view.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
    }

    @Test
    public void anEmptyRequiredFieldShowsTheAllFieldsHint() throws Exception {
        HacFormActivity form = open(HacFormActivity.class);
        form.findViewById(R.id.btn_register_next).performClick();
        // One press flags every empty required field, the seat number as well as the name.
        assertEquals(form.getString(R.string.form_hac_hint_error_all), field(form, R.id.edt_form_fname).getError().toString());
        assertEquals(form.getString(R.string.form_hac_hint_error_all), field(form, R.id.edt_form_seat_no).getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());

        HacFormIdActivity idForm = open(HacFormIdActivity.class);
        idForm.findViewById(R.id.btn_register_next).performClick();
        // The domestic form also requires the vehicle number.
        assertEquals(idForm.getString(R.string.form_hac_hint_error_all), field(idForm, R.id.edt_form_vehicle_no).getError().toString());
    }

    @Test
    public void phoneAndIdentityNeedTheirLength() throws Exception {
        HacFormActivity form = open(HacFormActivity.class);
        field(form, R.id.edt_form_phone).setText("0812345");
        form.findViewById(R.id.btn_register_next).performClick();
        assertEquals(form.getString(R.string.form_hac_hint_error_phone), field(form, R.id.edt_form_phone).getError().toString());
        // Seven digits is refused and twelve accepted, so the minimum phone length is more than 7
        // and at most 12.
        field(form, R.id.edt_form_phone).setText("081234567890");
        form.findViewById(R.id.btn_register_next).performClick();
        assertNull(field(form, R.id.edt_form_phone).getError());

        // Indonesian citizens give their identity number (at least 11 digits), others a passport (at least 5)
        HacFormIdActivity idForm = open(HacFormIdActivity.class);
        EditText ident = field(idForm, R.id.edt_form_passport);
        // With no citizenship picked, the form applies the identity-number rule, which seven
        // digits fail.
        ident.setText("3171012");
        idForm.findViewById(R.id.btn_register_next).performClick();
        assertEquals(idForm.getString(R.string.form_hac_hint_error_ident), ident.getError().toString());
        // Picking a foreign citizenship switches to the passport rule, so the same seven
        // characters now pass.
        pick(idForm.findViewById(R.id.edt_form_citizen), "Singapore");
        idForm.findViewById(R.id.btn_register_next).performClick();
        assertNull(ident.getError());
        // Three characters fail the passport rule, which has its own hint.
        ident.setText("K12");
        idForm.findViewById(R.id.btn_register_next).performClick();
        assertEquals(idForm.getString(R.string.form_hac_hint_error_ident2), ident.getError().toString());
    }

    @Test
    public void theOriginCountryMustBeForeign() throws Exception {
        HacFormActivity form = open(HacFormActivity.class);
        AutoCompleteTextView origin = form.findViewById(R.id.edt_form_origin);
        pick(origin, "Indonesia");
        // Indonesia is refused: the field is cleared and originId stays null.
        assertEquals("", origin.getText().toString());
        assertNull(form.originId);
        pick(origin, "Japan");
        // originId holds the country's code, not its name.
        assertEquals("JP", form.originId);
    }

    @Test
    public void aPassportOnAnOpenCardIsRefused() throws Exception {
        // Filing a card with this passport gives the server an open card to report.
        NewCards.fileCard("B7654321");
        HacFormActivity form = open(HacFormActivity.class);
        EditText passport = field(form, R.id.edt_form_passport);
        passport.setText("b7654321");
        View.OnFocusChangeListener leave = passport.getOnFocusChangeListener();
        // The check runs when the field loses focus, so the test calls the listener directly with
        // hasFocus false on lower-case input.
        leave.onFocusChange(passport, false);
        NewCards.await(() -> passport.getError() != null);
        assertEquals(form.getString(R.string.form_hac_hint_error_pass), passport.getError().toString());
        assertFalse(form.passportValid);
        // The server receives the passport in upper case.
        assertEquals("B7654321", server.lastRequest("puller/andro/ispassport").request.get("passport").getAsString());

        passport.setText("c1234567");
        leave.onFocusChange(passport, false);
        NewCards.await(() -> form.passportValid);
        // The field's own text is rewritten in upper case.
        assertEquals("C1234567", passport.getText().toString());
        assertTrue(form.passportValid);
    }

    @Test
    public void aFurtherCardAsksForTheRelationFirst() throws Exception {
        NewCards.fileCard("B7654321");
        HacFormActivity form = open(HacFormActivity.class);
        // With a card already filed, the form opens a relation sheet straight away, and Next stays
        // disabled until a relation is chosen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Spinner relation = sheet.findViewById(R.id.spinnerRelation);
        assertEquals(3, relation.getAdapter().getCount());   // "Self" (id 1) is not offered
        assertFalse(form.findViewById(R.id.btn_register_next).isEnabled());
        relation.setSelection(1);
        sheet.findViewById(R.id.btn_done_relation).performClick();
        // Index 1 of the offered list gives relation id 3.
        assertEquals(3, form.selectedRelationId);
        assertTrue(form.findViewById(R.id.btn_register_next).isEnabled());

        // A second form tests cancelling the sheet without choosing a relation.
        HacFormActivity other = open(HacFormActivity.class);
        ShadowDialog.getLatestDialog().cancel();
        // Idling the looper for one second lets the cancel handling show its toast and finish the
        // form.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(other.getString(R.string.form_hac_relation_cancel_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }
}
