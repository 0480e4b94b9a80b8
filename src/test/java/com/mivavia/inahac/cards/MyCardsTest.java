/*
 * Exercises the my-cards screen and the screens it leads to with Robolectric. Each test files
 * cards and builds HacActivity or HacOldActivity. It then waits for the list to bind, taps rows,
 * sheet entries or buttons, and checks the started intents, the shown text and the requests the
 * server received. list is the shared entry point, also used by EditCardsTest, and openSheet and
 * openView build on it to reach a card's sheet and then its view screen. The print and view-mode
 * tests grant storage permissions on the application before opening the view.
 */
package com.mivavia.inahac.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacOldActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.adapter.HacMainAdapter;
import app.dialog.SessionStore;
import standin.StandInServer;

/** My cards, the card sheet, view, print, delete, old cards, and a 401 on the list. */
@RunWith(RobolectricTestRunner.class)
public class MyCardsTest extends CardsTestBase {

    /**
     * Waits for an adapter, exactly count items, and a bound holder for the last row, so callers
     * can read any row by position; count must be at least 1.
     */
    static RecyclerView list(android.app.Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.recyclerViewData);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count
                && rv.findViewHolderForAdapterPosition(count - 1) != null);
        return rv;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** My cards with the card filed: the sheet of its row. */
    View openSheet(HacActivity a) {
        list(a, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sheet dialog is found through its card-number view, and its root gives access to the
        // other sheet entries.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.hacnomor).getRootView();
        return sheet;
    }

    @Test
    public void myCardsListsTheFiledCard() {
        String no = fileCard(1).get("hac_no").getAsString();
        HacActivity a = Robolectric.buildActivity(HacActivity.class).setup().get();
        View row = list(a, 1).findViewHolderForAdapterPosition(0).itemView;
        // A type 1 card's number is shown with the (F) type mark appended.
        assertEquals(no + "(F)", text(row, R.id.hac_no));
        assertEquals("Ana Putri", text(row, R.id.nama_visitor));
        // The empty-list image stays hidden while a card is listed; the delete test waits for it
        // to show again.
        assertEquals(View.GONE, a.findViewById(R.id.Imgno_list).getVisibility());
    }

    @Test
    public void theNewCardSheetOpensEachForm() {
        fileCard(1);
        HacActivity a = Robolectric.buildActivity(HacActivity.class).setup().get();
        list(a, 1);
        // Class names pair by index with the sheet rows below: the international form first, the
        // domestic one second.
        String[] forms = {"com.mivavia.inahac.Activity.ui.visitor.HacFormActivity", "com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity"};
        int[] rows = {R.id.llInternational, R.id.llDomestic};
        for (int i = 0; i < 2; i++) {
            // The menu item is passed straight to onOptionsItemSelected, and each pass opens a
            // fresh new-card sheet.
            a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.mnHAC));
            ShadowDialog.getLatestDialog().findViewById(rows[i]).performClick();
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            android.content.Intent form = shadowOf(a).getNextStartedActivity();
            assertEquals(forms[i], form.getComponent().getClassName());
            // Each form must be started with extras, which carry the data it reads.
            assertNotNull(form.getExtras());
        }
    }

    @Test
    public void sheetShowsTheNumberAndRequestsTheQr() {
        String no = fileCard(1).get("hac_no").getAsString();
        View sheet = openSheet(Robolectric.buildActivity(HacActivity.class).setup().get());
        assertEquals(no, text(sheet, R.id.hacnomor));
        // The QR is requested only after the sheet opens, so the request is awaited before it is
        // read.
        waitFor(() -> server.lastRequest("hacqr/") != null);
        StandInServer.Seen qr = server.lastRequest("hacqr/");
        // The QR path is the card number followed by /in.
        assertEquals("hacqr/" + no + "/in", qr.path);
        // The request must carry the app's fixed User-Agent header.
        assertEquals("Example-Net3.1", qr.header("User-Agent"));
    }

    /** The sheet's "open" row: the card's view opens with its data. */
    ViewHacActivity openView(HacActivity a) {
        openSheet(a).findViewById(R.id.open_myhac_Holder).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewHacActivity.class.getName(), view.getComponent().getClassName());
        ViewHacActivity v = Robolectric.buildActivity(ViewHacActivity.class, view).setup().get();
        // The view screen fills its layout asynchronously, so the QR number and the visit list are
        // awaited before use.
        waitFor(() -> v.findViewById(R.id.myQrnumber) != null && v.findViewById(R.id.recyclerViewDataVisitHac) != null);
        return v;
    }

    @Test
    public void viewShowsDetailsVisitsAndQr() {
        String no = fileCard(1).get("hac_no").getAsString();
        ViewHacActivity v = openView(Robolectric.buildActivity(HacActivity.class).setup().get());
        assertEquals(no, text(v.findViewById(R.id.hac_text_1), R.id.hac_text_1));
        assertTrue(text(v.findViewById(R.id.hac_text_2), R.id.hac_text_2).startsWith("Ana Putri ("));
        RecyclerView details = v.findViewById(R.id.recyclerViewDataUtamaHac);
        // Eight detail rows, one visit row and eleven symptom rows, the same eleven the edit form
        // shows.
        assertEquals(8, details.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.recyclerViewDataVisitHac)).getAdapter().getItemCount());
        assertEquals(11, ((RecyclerView) v.findViewById(R.id.recyclerViewDataSaferHac)).getAdapter().getItemCount());
        assertEquals(no, text(v.findViewById(R.id.myQrnumber), R.id.myQrnumber));
    }

    @Test
    public void viewOfADomesticCardWithoutRegionsShowsItsDetails() {
        // Card type 2 has no region entries, yet the view must still list all eight details.
        fileCard(2);
        ViewHacActivity v = openView(Robolectric.buildActivity(HacActivity.class).setup().get());
        RecyclerView details = v.findViewById(R.id.recyclerViewDataUtamaHac);
        assertEquals(8, details.getAdapter().getItemCount());
        // Row 3 of the detail list holds the address, read straight from the adapter's items.
        assertEquals("Jl. Merdeka 1", ((HacMainAdapter) details.getAdapter()).items.get(3).valueText);
    }

    @Test
    public void printDownloadsThePdfAndOpensIt() {
        String no = fileCard(1).get("hac_no").getAsString();
        // Storage permissions are granted first, because the PDF is written to the public
        // Downloads directory.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewHacActivity v = openView(Robolectric.buildActivity(HacActivity.class).setup().get());
        v.findViewById(R.id.fabHacPrint).performClick();
        // The file name is the card number plus .pdf.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), no + ".pdf");
        waitFor(() -> shadowOf(v).peekNextStartedActivity() != null);
        // The length is checked only after the viewer intent appears, and the file must not be
        // empty by then.
        assertTrue(pdf.length() > 0);
        Intent open = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The PDF request path ends with the card number and /in, like the QR path.
        assertTrue(server.lastRequest("hacpdf/").path.endsWith("/" + no + "/in"));
    }

    @Test
    public void viewModeOpensTheCardsHtmlPage() {
        String no = fileCard(1).get("hac_no").getAsString();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A copy of the view's own intent with isview set makes the print button open the HTML
        // page instead of downloading.
        Intent html = new Intent(openView(Robolectric.buildActivity(HacActivity.class).setup().get()).getIntent()).putExtra("isview", true);
        ViewHacActivity v = Robolectric.buildActivity(ViewHacActivity.class, html).setup().get();
        v.findViewById(R.id.fabHacPrint).performClick();
        // No wait is used: the web view intent must be queued as soon as the click returns.
        Intent web = shadowOf(v).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = ((AppUrlData) web.getParcelableExtra("urldata")).url;
        // The URL starts at the server base plus /hachtml/ and ends with the card number and /in;
        // the url itself is the failure message.
        assertTrue(url, url.startsWith(server.base() + "/hachtml/") && url.endsWith("/" + no + "/in"));
    }

    @Test
    public void deleteAfterConfirmRemovesTheCard() {
        fileCard(1);
        HacActivity a = Robolectric.buildActivity(HacActivity.class).setup().get();
        openSheet(a).findViewById(R.id.delete_myhac_Holder).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the list empties, the empty-list image shows again, and the server's state for the
        // account must then hold no cards.
        waitFor(() -> a.findViewById(R.id.Imgno_list).getVisibility() == View.VISIBLE);
        assertTrue(server.state().cardsOf(EMAIL).isEmpty());
    }

    @Test
    public void oldCardsListsCheckedInCardsAndOpensOne() {
        JsonObject card = fileCard(1);
        // Only the card with a checkin value is expected in the old list, so the type 2 card filed
        // without one leaves a single row.
        card.addProperty("checkin", "2026-12-20 11:00");
        fileCard(2);
        HacOldActivity a = Robolectric.buildActivity(HacOldActivity.class).setup().get();
        View row = list(a, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(card.get("hac_no").getAsString(), text(row, R.id.itemHacnomor));
        // F marks the type 1 card in the old list.
        assertEquals("F", text(row, R.id.itemHactype));
        // The tap target is the row's inner data layout, not the item view.
        row.findViewById(R.id.lyt_hacold_data).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ViewHacActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionShowsTheLoginPromptWhichLogsInAgain() {
        SessionStore session = new SessionStore(app);
        // A token the server does not accept makes the list request fail with 401.
        session.prefs.edit().putString("token", "expired").apply();
        HacActivity a = Robolectric.buildActivity(HacActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.lyt_sessfailed_loginin).getVisibility() == View.VISIBLE);
        // The new-card button is hidden while the login prompt is shown.
        assertEquals(View.GONE, a.findViewById(R.id.lyt_fab_newhac).getVisibility());
        a.findViewById(R.id.sessdologin).performClick();
        Intent escape = shadowOf(a).getNextStartedActivity();
        assertEquals(EscapeActivity.class.getName(), escape.getComponent().getClassName());
        EscapeIntenData task = escape.getParcelableExtra("taskdata");
        assertNotNull(task);
        // The escape parcel carries task 2 and data that includes the account email.
        assertEquals(2, (int) task.task);
        assertTrue(task.data.contains(EMAIL));
    }
}
