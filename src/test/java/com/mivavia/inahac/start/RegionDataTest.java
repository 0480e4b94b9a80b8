/*
 * Checks that the region database (provinces, regencies, districts) is installed from the assets
 * and can be queried, and that the country list can be read. The first test calls setDbReady. The
 * second closes the helper, deletes the database file, and then relies on the first query to
 * install the data again. In both tests, one second of main-looper time is idled so that posted
 * work can finish before isAllreqTabelready is checked.
 */
package com.mivavia.inahac.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.font.install.WilayahDbHelper;
import app.region.model.Kabupaten;
import app.region.model.Kecamatan;
import app.region.model.Provinsi;

/** The region database MainActivity readies (setDbReady) and the country list, from the assets. */
@RunWith(RobolectricTestRunner.class)
public class RegionDataTest {

    @Test
    public void setDbReadyInstallsTheRegionsAndTheCountriesAreRead() {
        // The install is started here, and its posted steps only run when the looper is idled
        // below.
        WilayahDbHelper.Companion.setDbReady(null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(WilayahDbHelper.Companion.getInstance().isAllreqTabelready());

        boolean jakarta = false;
        // The |= operator accumulates the result over every province, so the order of the list
        // does not matter.
        for (Provinsi p : WilayahDbHelper.Companion.getDataProvinsi()) jakarta |= p.nama.equals("DKI Jakarta");
        assertTrue(jakarta);
        // The first regency of province "31" must have the code "3171".
        Kabupaten selatan = WilayahDbHelper.Companion.getDataKabupatenByprov("31").get(0);
        assertEquals("3171", selatan.kode);
        boolean jagakarsa = false;
        // The districts are looked up by both the province code and the regency code.
        for (Kecamatan k : WilayahDbHelper.Companion.getDataKecamatan("31", "3171")) jagakarsa |= k.nama.equals("Jagakarsa");
        assertTrue(jagakarsa);
        // The country data is checked as text, so the name must appear with its JSON quotes.
        assertTrue(WilayahDbHelper.Companion.getDataCountry().contains("\"Indonesia\""));
    }

    @Test
    public void onAFreshInstallTheFirstQueryInstallsTheRegionsAndTheyAreReadOnceCopied() {
        WilayahDbHelper helper = WilayahDbHelper.Companion.getInstance();
        // The helper is closed before its file is deleted. The next query then finds no database,
        // as on a fresh install.
        helper.close();
        new File(helper.get_cntx().getDatabasePath(WilayahDbHelper.DATABASE_NAME).getPath()).delete();
        WilayahDbHelper.Companion.getDataProvinsi();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(helper.isAllreqTabelready());

        boolean jakarta = false;
        for (Provinsi p : WilayahDbHelper.Companion.getDataProvinsi()) jakarta |= p.nama.equals("DKI Jakarta");
        assertTrue(jakarta);
    }
}
