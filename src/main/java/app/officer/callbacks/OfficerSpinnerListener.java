/*
 * Spinner listener for the officer data screen that turns the selected entry's text into a unit id
 * and stores it in the activity's officerId. It matches the text against the names in the
 * activity's unit list and reads the id of the matching entry. The placeholder entry gives 0, and
 * choosing nothing leaves officerId unchanged.
 */
package app.officer.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.Officer.OfficerDataActivity;
import com.mivavia.inahac.Model.Response.Officer.DataUnit;
import com.mivavia.inahac.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Listener spinner unit kerja: menyimpan id unit yang dipilih ke activity.
 */
public final class OfficerSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final OfficerDataActivity activity;

    public OfficerSpinnerListener(OfficerDataActivity activity, Spinner spinner) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int which, long id) {
        OfficerDataActivity activity = this.activity;
        Intrinsics.checkNotNull(parent);
        String spinnerText = parent.getItemAtPosition(which).toString();
        int officerId = OfficerDataActivity.DEFAULT_ID;
        // The placeholder is recognised by text equal to the app_spinner_commond string, not by
        // its position.
        boolean isPlaceholder = Intrinsics.areEqual(spinnerText, activity.getString(R.string.app_spinner_commond));
        int unitId = 0;
        if (!isPlaceholder) {
            List<DataUnit> list = activity.units;
            Intrinsics.checkNotNull(list);
            List<DataUnit> list2 = activity.units;
            Intrinsics.checkNotNull(list2);
            IntRange indices = CollectionsKt.getIndices(list2);
            Object match = null;

            // indeks terakhir yang namanya sama dengan teks spinner
            Iterator it2 = indices.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                int intValue = ((Number) next).intValue();
                List<DataUnit> list3 = activity.units;
                Intrinsics.checkNotNull(list3);
                if (Intrinsics.areEqual(list3.get(intValue).getNama(), spinnerText)) {
                    match = next;
                }
            }
            Integer index = (Integer) match;
            // When no unit name matches, unitId stays 0, so the first unit's id is used. A null or
            // empty unit list throws.
            if (index != null) {
                unitId = index;
            }
            // unitId holds the list index until this point and then the unit's id, which must be
            // non-null.
            Integer UNIT_ID = list.get(unitId).getId();
            Intrinsics.checkNotNull(UNIT_ID);
            unitId = UNIT_ID;
        }
        activity.officerId = unitId;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
