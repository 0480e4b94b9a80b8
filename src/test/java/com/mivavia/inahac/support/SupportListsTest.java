/*
 * Robolectric tests of the three support lists (hospitals, assistance and publications). They
 * check that each list loads from the server and that its items open the right screen. They also
 * check that an empty reply clears a loaded list and that an expired session leads to re-login.
 * setUp starts the server and logs in through StandInSession. loaded() waits for at least one row
 * and lays the list out, and clickRow() taps a row and returns the next started intent.
 */
package com.mivavia.inahac.support;

import static com.mivavia.inahac.support.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Activity.Present.VideoPlayerActivity;
import com.mivavia.inahac.Activity.Present.VideoYoutubeActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanInfoActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanPublikasiActivity;
import com.mivavia.inahac.Activity.ui.bantuan.BantuanRumahSakitActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.dialog.SessionStore;
import app.model.RestData;
import app.support.assistance.HospitalResponseHandler;
import standin.StandInServer;

/** The support lists load from the stand-in, open their items, and fall back to re-login on 401. */
@RunWith(RobolectricTestRunner.class)
public class SupportListsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInSession.start();
        StandInSession.login(server);
    }

    @After
    public void tearDown() {
        StandInSession.stop(server);
    }

    private static RecyclerView loaded(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Waits for at least one item, so a list the server returns empty fails here after the 10
        // s limit.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The layout pass creates the view holders that clickRow reaches by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        // The main looper is drained after the tap, so a start made from a posted task is recorded
        // before the intent is read.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hospitalListOpensTheHospitalPage() throws Exception {
        BantuanRumahSakitActivity activity = Robolectric.buildActivity(BantuanRumahSakitActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerListrumahsakit);
        Intent next = clickRow(activity, list, 0);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        AppUrlData page = next.getParcelableExtra("urldata");
        // The web page's title is the hospital's name.
        assertEquals(activity.hospitalList.get(0).getNama(), page.title);
        assertTrue(page.url, page.url.startsWith(server.base() + "/page/"));
    }

    @Test
    public void anEmptyHospitalReplyAfterALoadedListClearsTheRowsAndShowsTheEmptyImage() throws Exception {
        BantuanRumahSakitActivity activity = Robolectric.buildActivity(BantuanRumahSakitActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerListrumahsakit);
        // Hands the loaded activity a second reply with status 200 and an empty "datas" array, as
        // if a reload had come back with nothing.
        new HospitalResponseHandler(activity).invoke(200, new Gson().fromJson("{\"status\":200,\"datas\":[]}", RestData.class));
        // The list counts as cleared when its adapter is removed or has no items.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Imgno_list).getVisibility());
    }

    @Test
    public void assistanceListOpensItsPage() throws Exception {
        BantuanInfoActivity activity = Robolectric.buildActivity(BantuanInfoActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerListinformation);
        Intent next = clickRow(activity, list, 0);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.infoList.get(0).getNama(), ((AppUrlData) next.getParcelableExtra("urldata")).title);
    }

    @Test
    public void eachPublicationTypeOpensItsScreen() throws Exception {
        // Storage permission is needed for the PDF download in the type-1 item.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BantuanPublikasiActivity activity = Robolectric.buildActivity(BantuanPublikasiActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerListpublication);

        // type 1: the PDF is downloaded to Downloads, then shown by the PDF screen
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] pdf = new Intent[1];
        // The array keeps the intent that the polling lambda pops. The start comes only after the
        // download has finished.
        waitFor(() -> (pdf[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PdfViewActivity.class.getName(), pdf[0].getComponent().getClassName());
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, pdf[0]).setup().get();
        PDFView pdfView = viewer.findViewById(R.id.pdf_View);
        waitFor(() -> pdfView.getPageCount() > 0);

        // type 2: the video player gets the file's URL; type 3: the YouTube screen gets the video id
        Intent video = clickRow(activity, list, 1);
        // Only the extension of the video URL is checked.
        assertTrue(video.getStringExtra("url").endsWith(".mp4"));
        // Building the player activity with that intent gives it a player.
        assertNotNull(Robolectric.buildActivity(VideoPlayerActivity.class, video).setup().get().player);
        Intent youtube = clickRow(activity, list, 2);
        // The YouTube screen gets the item's data field as its "video_id".
        assertEquals(activity.publikasiList.get(2).getData(), youtube.getStringExtra("video_id"));
        assertNotNull(Robolectric.buildActivity(VideoYoutubeActivity.class, youtube).setup().get().playerView);
    }

    @Test
    public void expiredSessionShowsTheReLoginLayout() throws Exception {
        // Overwrites the session saved by login with a token the server did not issue. The other
        // arguments are only filler values.
        new SessionStore(null, 1).saveSession("expired-token", "u", 1, 1, 1, "traveller@inahac.example", 1, "");
        BantuanRumahSakitActivity activity = Robolectric.buildActivity(BantuanRumahSakitActivity.class).setup().get();
        View relogin = activity.findViewById(R.id.lyt_sessfailed_loginin);
        waitFor(() -> relogin.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.sessdologin).performClick();
        // Advances the main looper's clock by one second, so a start posted with a delay of up to
        // that long runs before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EscapeActivity.class.getName(), next.getComponent().getClassName());
    }
}
