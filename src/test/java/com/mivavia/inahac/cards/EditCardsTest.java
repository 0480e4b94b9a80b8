/*
 * Drives the card edit flows through Robolectric. Each test files a card, builds the my-cards
 * screen, taps a row's sheet, and follows each started intent into the next form step. It then
 * checks the filed JSON card and the path of the last request. The static helpers chain together:
 * openEdit builds the list screen and uses next to turn each started intent into a set-up
 * activity, and openSymptoms calls openEdit and then next twice to reach the symptom step. Views
 * that depend on loaded data are read only after a waitFor on them.
 */
package com.mivavia.inahac.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext2Activity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditActivity;
import com.mivavia.inahac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.font.install.WilayahDbHelper;

/** Edit an international card (with its visits) and a domestic one; the edit forms' rules. */
@RunWith(RobolectricTestRunner.class)
public class EditCardsTest extends CardsTestBase {

    /**
     * Runs before every test because the forms check the region tables; an edit screen built
     * earlier would find them missing.
     */
    @Before
    public void regionsReady() {
        // the region tables my cards check before opening a form (copied 500 ms after setDbReady)
        WilayahDbHelper.Companion.setDbReady(null);
        // The main looper is paused, so it is advanced by one second to run the 500 ms copy step
        // with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The activity a started next, built and set up. */
    static <T extends Activity> T next(Activity a, Class<T> type) {
        // The intent is first peeked, which leaves it queued, and only then taken; taking it
        // inside the wait would remove it before the lines below read it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The component is checked before building, so a wrong screen fails here with both class
        // names rather than later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent hands its extras, the card data the form reads, to the
        // new activity; setup runs its lifecycle through resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** My cards, row `row`'s sheet, "edit": the card's edit form. */
    static <T extends Activity> T openEdit(int row, int rows, Class<T> form) {
        // A fresh list screen is built on every call; rows must equal the number of filed cards,
        // because MyCardsTest.list waits for exactly that count.
        HacActivity a = Robolectric.buildActivity(HacActivity.class).setup().get();
        MyCardsTest.list(a, rows).findViewHolderForAdapterPosition(row).itemView.performClick();
        // The sheet is the latest dialog, so this lookup must follow the row tap directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_myhac_Holder).performClick();
        return next(a, form);
    }

    /**
     * Presses the positive button of whichever AlertDialog was shown last, so call it right after
     * the step that raises the confirmation.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Replaces the field's whole text; passing an empty string clears it, which the validation
     * test relies on.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void editInternationalCardsNameAndASymptom() {
        // Card type 1 takes the edit form with a visit step; type 2 below skips that step.
        JsonObject card = fileCard(1);
        HacFormEditActivity form = openEdit(0, 1, HacFormEditActivity.class);
        // The form is prefilled from the filed card, so the first-name field starts out holding
        // the stored value.
        assertEquals("Ana", ((EditText) form.findViewById(R.id.edt_form_fname)).getText().toString());
        type(form, R.id.edt_form_fname, "Ani");
        form.findViewById(R.id.btn_update_next).performClick();
        Activity visits = next(form, HacFormEditNext1Activity.class);
        // The visit step is passed through unchanged, so only the name and one symptom differ from
        // the filed card.
        visits.findViewById(R.id.btn_update_next1).performClick();
        Activity symptoms = next(visits, com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext2Activity.class);
        RecyclerView list = symptoms.findViewById(R.id.keluhanList);
        // Symptom rows bind after the list loads; waiting for row 1's holder avoids reading a null
        // view holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.healty_desc)).performClick();
        // Next on the last step only raises a confirmation; nothing is sent until confirm presses
        // its positive button.
        symptoms.findViewById(R.id.btn_update_next2).performClick();
        confirm();
        // The wait ends when the filed card object itself holds the new name, showing that the
        // edit reached the stored card.
        waitFor(() -> card.get("namadepan").getAsString().equals("Ani"));
        JsonObject healty = card.getAsJsonArray("healty").get(0).getAsJsonObject();
        // Answers are stored as the string 1 rather than a boolean.
        assertEquals("1", healty.get("batuk").getAsString());
        assertEquals("1", healty.get("demam").getAsString());
        // The lookup key hac/push matches the longer path; the domestic test below expects
        // hac/pushedit2 instead.
        assertEquals("hac/pushedit", server.lastRequest("hac/push").path);
    }

    @Test
    public void addChangeAndDeleteAVisit() {
        JsonObject card = fileCard(1);
        HacFormEditActivity form = openEdit(0, 1, HacFormEditActivity.class);
        form.findViewById(R.id.btn_update_next).performClick();
        HacFormEditNext1Activity step = next(form, HacFormEditNext1Activity.class);
        RecyclerView rows = step.findViewById(R.id.visitList);
        // A reference to the card's visit array; the waits below read its size as visits are added
        // and removed.
        JsonArray stored = card.getAsJsonArray("visit");
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);

        // add: the sheet of the menu's "+", Japan picked from the suggestions
        shadowOf(step).clickMenuItem(R.id.mnHAC);
        // The visit sheet is reached through its done button's root view, which holds every field
        // the test fills.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_visit).getRootView();
        AutoCompleteTextView country = sheet.findViewById(R.id.visited_iscountry);
        // A detached ListView carrying the country adapter acts as the drop-down parent, so the
        // listener resolves the position through that adapter.
        ListView suggestions = new ListView(step);
        suggestions.setAdapter(country.getAdapter());
        // The position comes from the activity's country name list but is read through the
        // adapter, so both must list countries in the same order.
        country.getOnItemClickListener().onItemClick(suggestions, null, step.getCountryNames().indexOf("Japan"), 0);
        step.setIsarriDate(1798761600000L); // 2027-01-01
        // Departure is 259,200,000 ms, three days, after the arrival set above, so the range is in
        // order.
        step.setIsdepaDate(1799020800000L); // 2027-01-04
        ((EditText) sheet.findViewById(R.id.visited_isarri_date)).setText("1 Januari 2027");
        ((EditText) sheet.findViewById(R.id.visited_isdepa_date)).setText("4 Januari 2027");
        sheet.findViewById(R.id.btn_done_visit).performClick();
        // Both the stored array and the adapter must reach two entries, so the list has refreshed
        // from the saved card before the next step.
        waitFor(() -> stored.size() == 2 && rows.getAdapter().getItemCount() == 2);
        // The new visit is appended at index 1 and stores the country's two-letter code, not the
        // picked name.
        assertEquals("JP", stored.get(1).getAsJsonObject().get("country").getAsString());

        // change: the first visit's row, a later departure
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet = ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_visit).getRootView();
        step.setIsdepaDate(1798502400000L); // 2026-12-29
        ((EditText) sheet.findViewById(R.id.visited_isdepa_date)).setText("29 Desember 2026");
        sheet.findViewById(R.id.btn_done_visit).performClick();
        // A prefix match on the year-month-day form ignores any time part stored after the day.
        waitFor(() -> stored.get(0).getAsJsonObject().get("departure").getAsString().startsWith("2026-12-29"));

        // delete: the second visit's delete view, confirmed; the request names the visit's id
        int japan = stored.get(1).getAsJsonObject().get("id").getAsInt();
        // The rows were rebound after the change, so row 1's holder is awaited again before its
        // delete view is tapped.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.visit_delete).performClick();
        confirm();
        waitFor(() -> stored.size() == 1 && rows.getAdapter().getItemCount() == 1);
        // The id was read before deleting, since the entry is gone from the array afterwards.
        assertEquals("hac/deletehacvisit/" + japan, server.lastRequest("hac/deletehacvisit").path);
    }

    /** My cards, "edit" of the only card, Next twice: its symptom list. */
    static HacFormEditNext2Activity openSymptoms() {
        HacFormEditActivity form = openEdit(0, 1, HacFormEditActivity.class);
        form.findViewById(R.id.btn_update_next).performClick();
        Activity visits = next(form, HacFormEditNext1Activity.class);
        visits.findViewById(R.id.btn_update_next1).performClick();
        return next(visits, HacFormEditNext2Activity.class);
    }

    /**
     * Returns a row's checkbox once its holder is bound; rows outside the visible area have no
     * holder, so callers scroll them into view first.
     */
    static CheckBox box(RecyclerView list, int row) {
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.healty_desc);
    }

    @Test
    public void cardWithoutStoredSymptomsShowsTheSymptomListUnchecked() {
        // Dropping the healty key leaves the card with no stored answers, and the form must still
        // build its list.
        fileCard(1).remove("healty");
        RecyclerView list = openSymptoms().findViewById(R.id.keluhanList);
        // The 11 rows come from the form's own symptom list, since this card carries none.
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(box(list, 0).isChecked());
        assertFalse(box(list, 1).isChecked());
    }

    @Test
    public void scrollingTheSymptomListKeepsTheStoredAnswers() {
        // The stored answers are edited before the form opens, so the form reads these values when
        // it loads.
        JsonObject stored = fileCard(1).getAsJsonArray("healty").get(0).getAsJsonObject();
        stored.addProperty("demam", "0");
        stored.addProperty("lainnya", "headache");
        HacFormEditNext2Activity symptoms = openSymptoms();
        RecyclerView list = symptoms.findViewById(R.id.keluhanList);
        // Row 0 starts unchecked, with demam stored as 0.
        assertFalse(box(list, 0).isChecked());
        // Scrolling 1000 pixels recycles the upper rows' holders, so the checks below show the
        // answers are kept per row, not per reused view.
        list.scrollBy(0, 1000);
        // Row 10, the last of the 11, is checked while lainnya holds text.
        assertTrue(box(list, 10).isChecked());
        // The answers map keeps string values, and demam still holds 0 after the recycling.
        assertEquals("0", symptoms.answers.get("demam"));
    }

    @Test
    public void anAnswerChangedBeforeScrollingStaysOnItsRow() {
        JsonObject stored = fileCard(1).getAsJsonArray("healty").get(0).getAsJsonObject();
        stored.addProperty("demam", "0");
        RecyclerView list = openSymptoms().findViewById(R.id.keluhanList);
        // The tap changes row 0 from its stored 0; scrolling away and back rebinds the row, which
        // must show the tapped state rather than the stored one.
        box(list, 0).performClick();
        list.scrollBy(0, 1000);
        list.scrollBy(0, -1000);
        assertTrue(box(list, 0).isChecked());
    }

    @Test
    public void editDomesticCardsName() {
        // Card type 2 goes straight from its form to the symptom screen, with no visit step.
        JsonObject card = fileCard(2);
        HacFormIdEditActivity form = openEdit(0, 1, HacFormIdEditActivity.class);
        type(form, R.id.edt_form_fname, "Budi");
        form.findViewById(R.id.btn_update_next).performClick();
        Activity symptoms = next(form, com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity.class);
        symptoms.findViewById(R.id.btn_update_next2).performClick();
        confirm();
        waitFor(() -> card.get("namadepan").getAsString().equals("Budi"));
        assertEquals("hac/pushedit2", server.lastRequest("hac/push").path);
        // The passport field is not typed, so the stored number must survive the save unchanged.
        assertEquals("A1234567", card.get("passport").getAsString());
    }

    @Test
    public void editFormsRefuseEmptyFieldsAndAShortPhone() {
        fileCard(1);
        // With two cards filed, each openEdit passes 2 as the row count and picks its card by row
        // index.
        fileCard(2);
        HacFormEditActivity form = openEdit(0, 2, HacFormEditActivity.class);
        type(form, R.id.edt_form_fname, "");
        // A four-digit phone is too short; a single Next press flags both the empty name and the
        // phone.
        type(form, R.id.edt_form_phone, "0812");
        form.findViewById(R.id.btn_update_next).performClick();
        // The wait is on the phone error only, then both errors are read: the name gets the
        // general hint and the phone its own.
        waitFor(() -> ((EditText) form.findViewById(R.id.edt_form_phone)).getError() != null);
        assertEquals(form.getString(R.string.form_hac_hint_error_all), ((EditText) form.findViewById(R.id.edt_form_fname)).getError().toString());
        assertEquals(form.getString(R.string.form_hac_hint_error_phone), ((EditText) form.findViewById(R.id.edt_form_phone)).getError().toString());
        // No queued intent means the visit step was not started while errors remained.
        assertNull(shadowOf(form).getNextStartedActivity());

        HacFormIdEditActivity idForm = openEdit(1, 2, HacFormIdEditActivity.class);
        // Clearing the age alone is enough to block the domestic form.
        type(idForm, R.id.edt_form_age, "");
        idForm.findViewById(R.id.btn_update_next).performClick();
        waitFor(() -> ((EditText) idForm.findViewById(R.id.edt_form_age)).getError() != null);
        assertNull(shadowOf(idForm).getNextStartedActivity());
    }
}
