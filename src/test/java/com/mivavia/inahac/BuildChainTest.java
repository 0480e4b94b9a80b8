/*
 * Round-trips a Healty through an Android Parcel under Robolectric and checks both equality and
 * the free-text lainnya field.
 */
package com.mivavia.inahac;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.mivavia.inahac.Model.Response.Hacedit.Healty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build chain: the project's own Parcelable and its linked resources run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildChainTest {
    @Test
    public void symptomsSurviveAParcelWithTheOtherTextInPlace() {
        Healty sent = new Healty(1, 0, null, 1, 0, 0, 0, 0, 1, "pusing", 1);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote; without it the
        // read would begin past the written data.
        parcel.setDataPosition(0);
        Healty read = Healty.CREATOR.createFromParcel(parcel);
        assertEquals(sent, read);
        assertEquals("pusing", read.lainnya);
        parcel.recycle();
    }
}
