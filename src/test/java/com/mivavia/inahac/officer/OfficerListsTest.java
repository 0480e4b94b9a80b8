/*
 * Exercises the officer screens under Robolectric against an OfficerStandIn that holds filed cards
 * and a logged-in officer. setUp files 12 SG and 2 JP international cards and 11 ID domestic
 * cards, 25 in all, and the list tests rely on these counts: 14 foreign, 11 domestic, first pages
 * of 10. Tests start screens directly and wait for network replies with waitFor, reading both
 * views and the activities' fields such as adapter, totalCount and hacList. Further tests cover
 * the officer menu tiles, search with its stored keywords, the back key, short keywords, and
 * expired sessions that lead to EscapeActivity with a task code.
 */
package com.mivavia.inahac.officer;

import static com.mivavia.inahac.officer.OfficerStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.inahac.Activity.Officer.OfficerActivity;
import com.mivavia.inahac.Activity.Officer.OfficerCountryActivity;
import com.mivavia.inahac.Activity.Officer.OfficerCountryHacActivity;
import com.mivavia.inahac.Activity.Officer.OfficerHacDomesticActivity;
import com.mivavia.inahac.Activity.Officer.OfficerHacForegnActivity;
import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.Model.Object.OfficerInten;
import com.mivavia.inahac.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.SessionStore;

/** The officer's card lists, opening a card, search and re-login, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfficerListsTest {
    /**
     * Rebuilt for each test, so every test starts from the same filed cards.
     */
    private OfficerStandIn s;

    @Before
    public void setUp() {
        s = new OfficerStandIn();
        // Arguments are card type, count, name and country; names get a running number, so the
        // first is SUSI SINGAPURA 1, and type 1 rows end in (F).
        s.fileCards(1, 12, "SUSI SINGAPURA", "SG");
        s.fileCards(1, 2, "JUN JEPANG", "JP");
        // Type 2 cards are domestic; their rows end in (D).
        s.fileCards(2, 11, "DEWI DOMESTIK", "ID");
        // Logs in only after filing, so the session exists when the first screen asks for data.
        s.loginOfficer();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * i is a child index among laid-out rows, not an adapter position.
     */
    private static String row(RecyclerView rv, int i, int id) {
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the list to its end, as the officer's finger would, and waits for the next page and
     * for the list to take scrolls again (the screen allows that 500 ms after a page).
     */
    private static void scrollToEndAndWait(RecyclerView rv, int expected) {
        // One large scroll reaches the end of the list, which makes the screen ask for the next
        // page.
        rv.scrollBy(0, 100_000);
        waitFor("next page", () -> rv.getAdapter().getItemCount() == expected);
        // Idling past the screen's 500 ms lock lets the next scroll count; with 25 cards the first
        // call reaches 20 and the second 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume; a null Intent suits screens
        // that read no extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void officerTilesOpenTheLists() {
        OfficerActivity menu = start(OfficerActivity.class, null);
        menu.findViewById(R.id.officerOrigin).performClick();
        // Each getNextStartedActivity consumes its Intent, so each later read sees the tile just
        // clicked.
        Intent origin = shadowOf(menu).getNextStartedActivity();
        assertEquals(OfficerCountryActivity.class.getName(), origin.getComponent().getClassName());
        // by 1 lists by origin country; the citizen tile below passes 2.
        assertEquals(1, origin.getIntExtra("by", 0));
        menu.findViewById(R.id.officerCitizen).performClick();
        assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("by", 0));
        menu.findViewById(R.id.officerAll).performClick();
        assertEquals(OfficerCountryHacActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.supportPublication).performClick();
        assertEquals(OfficerHacDomesticActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.officerInternational).performClick();
        assertEquals(OfficerHacForegnActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void originCountriesOpenTheCardsOfOneCountry() {
        OfficerCountryActivity countries = start(OfficerCountryActivity.class,
                new Intent().putExtra("by", 1));
        // The adapter is created only when the countries reply arrives, so it serves as the signal
        // to go on.
        waitFor("countries", () -> countries.adapter != null);
        // Two origin countries, SG and JP, from the international cards filed in setUp.
        assertEquals(2, countries.countries.size());
        RecyclerView rv = countries.recyclerView;
        assertEquals("Singapore", row(rv, 0, R.id.countryTitle));
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(countries).getNextStartedActivity();
        // The tapped country is passed on as an OfficerInten holding by and the country code.
        OfficerInten scope = next.getParcelableExtra("data");
        assertEquals(1, scope.by);
        assertEquals("SG", scope.flag);

        OfficerCountryHacActivity cards = start(OfficerCountryHacActivity.class, next);
        waitFor("first page", () -> cards.hacAdapter != null);
        // totalCount gives the server's full count of 12, while hacList holds only the first page
        // of 10.
        assertEquals(12, cards.totalCount);
        assertEquals(10, cards.hacList.size());
        assertTrue(row(cards.recyclerView, 0, R.id.offhac_no).endsWith("(F)"));
        assertEquals("SUSI SINGAPURA 1", row(cards.recyclerView, 0, R.id.offnama_visitor));
        // One scroll loads the remaining 2 of the 12 cards.
        scrollToEndAndWait(cards.recyclerView, 12);
        assertCardOpens(cards, cards.recyclerView);
    }

    /** A tap on the first row fetches the card and starts the card view with it. */
    private static void assertCardOpens(android.app.Activity list, RecyclerView rv) {
        rv.getChildAt(0).performClick();
        // The card is fetched before the view starts, so the test waits for the Intent.
        waitFor("card view", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewHacActivity.class.getName(), view.getComponent().getClassName());
        // isview true opens the card view for viewing, with the fetched card in the data extra.
        assertTrue(view.getBooleanExtra("isview", false));
        assertTrue(view.hasExtra("data"));
    }

    @Test
    public void citizenCountriesListTheirCards() {
        OfficerCountryActivity countries = start(OfficerCountryActivity.class,
                new Intent().putExtra("by", 2));
        waitFor("countries", () -> countries.adapter != null);
        // by 2 makes the screen ask the citizen-country endpoint.
        assertEquals("inspect/listcountrycitizen", countries.requestUrl);
        // Child 1 is JP here, whose two cards are checked below.
        countries.recyclerView.getChildAt(1).performClick();
        OfficerCountryHacActivity cards = start(OfficerCountryHacActivity.class, shadowOf(countries).getNextStartedActivity());
        waitFor("cards of JP", () -> cards.hacAdapter != null);
        assertEquals(2, cards.hacList.size());
        assertEquals("JUN JEPANG 1", row(cards.recyclerView, 0, R.id.offnama_visitor));
    }

    @Test
    public void allCountriesListPagesOnScroll() {
        OfficerCountryHacActivity cards = start(OfficerCountryHacActivity.class, null);
        waitFor("first page", () -> cards.hacAdapter != null);
        // All 25 filed cards count, foreign and domestic alike.
        assertEquals(25, cards.totalCount);
        scrollToEndAndWait(cards.recyclerView, 20);
        scrollToEndAndWait(cards.recyclerView, 25);
        // The last row on screen after the final page is a domestic card.
        assertTrue(row(cards.recyclerView, cards.recyclerView.getChildCount() - 1, R.id.offhac_no).endsWith("(D)"));
    }

    @Test
    public void domesticListPagesOnScroll() {
        OfficerHacDomesticActivity list = start(OfficerHacDomesticActivity.class, null);
        waitFor("first page", () -> list.adapter != null);
        // Only the 11 type 2 cards count here.
        assertEquals(11, list.totalCount);
        assertEquals("DEWI DOMESTIK 1", row(list.recyclerView, 0, R.id.offnama_visitor));
        scrollToEndAndWait(list.recyclerView, 11);
        assertCardOpens(list, list.recyclerView);
    }

    @Test
    public void foreignListPagesOnScrollAndOpensACard() {
        OfficerHacForegnActivity list = start(OfficerHacForegnActivity.class, null);
        waitFor("first page", () -> list.adapter != null);
        // 12 SG plus 2 JP cards.
        assertEquals(14, list.totalCount);
        assertEquals("Singapore", row(list.recyclerView, 0, R.id.offcnt_origin));
        // With cards listed, the empty-list image stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.Imgno_list).getVisibility());
        scrollToEndAndWait(list.recyclerView, 14);

        assertCardOpens(list, list.recyclerView);
        // The card fetch made from this list uses a path ending in /in.
        assertTrue(s.server.lastRequest("puller/inspectandro/hacpullviewdata/").path.endsWith("/in"));
    }

    @Test
    public void searchFindsACardAndStoresTheKeyword() {
        OfficerSearchActivity search = start(OfficerSearchActivity.class,
                new Intent().putExtra("data", new OfficerInten(3, "", "")));
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("jepang");
        // The search runs on the editor's search action, not on every keystroke.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("hits", () -> search.resultAdapter.getItemCount() > 0);
        // Both JP cards match, their upper-case names found by the lower-case keyword.
        assertEquals(2, search.resultAdapter.getItemCount());
        assertEquals("JUN JEPANG 1", search.resultAdapter.items.get(0).getNama());
        // The keyword is kept in SessionStore preferences under recent, quoted as shown.
        String recent = new SessionStore(search).prefs.getString("recent", "");
        assertTrue(recent, recent.contains("\"jepang\""));

        RecyclerView hits = search.findViewById(R.id.recyclerViewFaunded);
        hits.getChildAt(0).performClick();
        waitFor("card view", () -> shadowOf(search).peekNextStartedActivity() != null);
        assertTrue(shadowOf(search).getNextStartedActivity().getBooleanExtra("isview", false));

        // next time the keyword is offered, and tapping it searches again
        OfficerSearchActivity again = start(OfficerSearchActivity.class, null);
        RecyclerView offered = again.findViewById(R.id.recycler_search_Suggestion);
        assertEquals("jepang", row(offered, 0, R.id.titleSuggest));
        offered.getChildAt(0).performClick();
        waitFor("hits again", () -> again.resultAdapter.getItemCount() == 2);
        assertEquals("jepang", ((EditText) again.findViewById(R.id.etSearch)).getText().toString());
    }

    @Test
    public void searchingAgainBeforeTheFirstAnswerShowsTheHitsOnce() {
        OfficerSearchActivity search = start(OfficerSearchActivity.class, null);
        // An array so the anonymous observer can change the count.
        int[] answers = {0};
        search.resultAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                answers[0]++;
            }
        });
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("jepang");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A second search before the first reply arrives; both answers insert rows, yet only two
        // hits may remain, not four.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("both answers", () -> answers[0] == 2);
        assertEquals(2, search.resultAdapter.getItemCount());
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.recyclerViewFaunded)).getChildCount());
    }

    @Test
    public void backKeyWithTextInTheSearchFieldClearsItAndStays() {
        OfficerSearchActivity search = start(OfficerSearchActivity.class, null);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("jepang");
        // Both the down and up events are sent, as a real key press would send them.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // With text in the field, back clears it and the screen stays open.
        assertEquals("", field.getText().toString());
        assertFalse(search.isFinishing());
    }

    @Test
    public void shortKeywordShowsTheHintAndSearchesNothing() {
        OfficerSearchActivity search = start(OfficerSearchActivity.class, null);
        EditText field = search.findViewById(R.id.etSearch);
        // The padded keyword is judged too short, as the hint below shows, so its length is taken
        // without the spaces.
        field.setText(" ab ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("hint", () -> ShadowToast.getLatestToast() != null);
        assertEquals("try use more length keysearch word..!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.Imgno_list).getVisibility());
        // No search request may reach the server for a short keyword.
        assertEquals(null, s.server.lastRequest("inspect/listhacsearch"));
    }

    @Test
    public void expiredSessionOnOpeningACardAsksToLogInAgain() {
        OfficerHacDomesticActivity list = start(OfficerHacDomesticActivity.class, null);
        waitFor("first page", () -> list.adapter != null);
        // Expired after the first page loads, so only the card fetch meets the expired session.
        s.server.state().expireSessions();
        list.recyclerView.getChildAt(0).performClick();
        waitFor("not-logged-in dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txtMsgDialog) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.app_not_login), ((TextView) d.findViewById(R.id.txtMsgDialog)).getText().toString());
        d.findViewById(R.id.comm_dialog_ok).performClick();
        EscapeIntenData task = shadowOf(list).getNextStartedActivity().getParcelableExtra("taskdata");
        // Task 2 is what this list passes to EscapeActivity for the login.
        assertEquals(Integer.valueOf(2), task.task);
    }

    @Test
    public void expiredSessionDuringASearchOffersALoginThatStartsOver() {
        // Expired before the screen starts, so the very first search meets it.
        s.server.state().expireSessions();
        OfficerSearchActivity search = start(OfficerSearchActivity.class, null);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("jepang");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View panel = search.findViewById(R.id.lyt_sessfailed_loginin);
        waitFor("session panel", () -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Your Login Expired..!", ShadowToast.getTextOfLatestToast());
        search.findViewById(R.id.sessdologin).performClick();
        waitFor("escape screen", () -> shadowOf(search).peekNextStartedActivity() != null);
        EscapeIntenData task = shadowOf(search).getNextStartedActivity().getParcelableExtra("taskdata");
        // From search the task is 0, and the session is cleared as well.
        assertEquals(Integer.valueOf(0), task.task);
        assertFalse(new SessionStore(search).isLoggedIn());
    }

    @Test
    public void expiredSessionShowsTheReloginPanelWhichLogsInAgain() {
        s.server.state().expireSessions();
        OfficerHacDomesticActivity list = start(OfficerHacDomesticActivity.class, null);
        View panel = list.findViewById(R.id.lyt_sessfailed_loginin);
        // The list's first request fails, which shows the relogin panel instead of cards.
        waitFor("session panel", () -> panel.getVisibility() == View.VISIBLE);
        list.findViewById(R.id.sessdologin).performClick();
        Intent escape = shadowOf(list).getNextStartedActivity();
        assertEquals(EscapeActivity.class.getName(), escape.getComponent().getClassName());
        EscapeIntenData task = escape.getParcelableExtra("taskdata");
        assertEquals(Integer.valueOf(2), task.task);
        // The escape task carries the officer's stored password, so the login can be sent again.
        assertTrue(task.data.contains(OfficerStandIn.OFFICER_PASS));
        // The list finishes itself after handing over to EscapeActivity.
        assertTrue(list.isFinishing());
    }
}
