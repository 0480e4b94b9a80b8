/*
 * Drives the officer's own-data screen under Robolectric against a StandInServer. setUp logs in
 * the seeded officer, fetches inspect/mydata/ with the returned token and builds
 * OfficerDataActivity with that reply as its "data" extra. One test checks that the form is
 * prefilled, edits it, submits it and reads the officer's record back from the server state. The
 * other test empties one field and checks that the form stops before any request. Each test gets a
 * fresh server, which tearDown stops; stopping it also clears the "server" system property.
 */
package com.mivavia.inahac.officer;

import static com.mivavia.inahac.officer.OfficerStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerDataActivity;
import com.mivavia.inahac.Model.Response.Officer.DataOfficer;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** The officer's own data, shown from inspect/mydata/ and saved to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfficerProfileTest {
    private OfficerStandIn s;
    private OfficerDataActivity screen;

    @Before
    public void setUp() {
        s = new OfficerStandIn();
        String token = s.loginOfficer();
        // what the profile screen hands over: the reply of inspect/mydata/ as DataOfficer
        DataOfficer mine = new Gson().fromJson(s.post("inspect/mydata/", token, null).get("datas"), DataOfficer.class);
        // setup() takes the activity through create, start and resume, so the form is already
        // filled from the extra when a test reads it.
        screen = Robolectric.buildActivity(OfficerDataActivity.class, new Intent().putExtra("data", mine)).setup().get();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void profileShowsTheOfficerAndTheUpdateReachesTheStandIn() {
        assertEquals("RINA OFFICER", field(R.id.edt_form_fullname).getText().toString());
        assertEquals("081234567890", field(R.id.edt_form_phone).getText().toString());
        Spinner units = screen.findViewById(R.id.spinnerSatker);
        assertEquals("KKP Surabaya", units.getSelectedItem());

        field(R.id.edt_form_fullname).setText("rina baru");
        field(R.id.edt_form_smallunit).setText("quarantine desk");
        units.setSelection(3);
        // The test runs the looper until officerId reads 3 before it submits, and afterwards it
        // expects the server's uid to carry that same 3.
        waitFor("unit choice", () -> screen.officerId == 3);
        screen.findViewById(R.id.btn_kirim).performClick();

        State.Visitor officer = s.server.state().visitor(OfficerStandIn.OFFICER);
        // officer is fetched once and then polled, so this wait can only end if the server updates
        // that same Visitor object in place.
        waitFor("update", () -> officer.uid == 3);
        // The typed "rina baru" and "quarantine desk" come back as "RINA BARU" and "Quarantine
        // Desk", while the untouched phone keeps its prefilled value.
        assertEquals("RINA BARU", officer.fullname);
        assertEquals("Quarantine Desk", officer.departemen);
        assertEquals("081234567890", officer.phone);
        waitFor("thanks, then back", screen::isFinishing);
    }

    @Test
    public void everyFieldIsRequired() {
        field(R.id.edt_form_nip).setText("");
        screen.findViewById(R.id.btn_kirim).performClick();
        // The other fields still hold the prefilled reply, so only the emptied NIP field can trip
        // the check, and no request to inspect/updatemydata may be recorded.
        waitFor("the form check", () -> field(R.id.edt_form_nip).getError() != null);
        assertNull(s.server.lastRequest("inspect/updatemydata"));
        assertEquals(screen.getString(R.string.form_hac_hint_error_all), field(R.id.edt_form_nip).getError().toString());
    }
}
