/*
 * Click listener for the passport country list on HacFormIdActivity. The clicked text is looked up
 * by name in the activity's countries list, the matched country's id is stored as countryCode, and
 * that code then picks the keyboard type of the passport field.
 */
package app.hac.callback;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.region.model.Country;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;

import java.util.Iterator;
import java.util.List;


/**
 * Sets countryCode from the picked country name and switches the input type of the passport field to
 * match.
 */
public final class PassportTypeClickListener implements AdapterView.OnItemClickListener {
    public final HacFormIdActivity activity;

    public PassportTypeClickListener(HacFormIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The clicked item's toString() is the lookup key, so adapter items must render exactly as
        // Country.name.
        String passportName = parent.getItemAtPosition(position).toString();
        List<Country> listCountry = this.activity.countries;
        kotlin.jvm.internal.Intrinsics.checkNotNull(listCountry);
        List<Country> countries = this.activity.countries;
        kotlin.jvm.internal.Intrinsics.checkNotNull(countries);
        // Scans every index instead of stopping at the first hit; if two entries at indices 2 and
        // 5 share a name, index 5 wins.
        Iterator iterator = kotlin.collections.CollectionsKt.getIndices(countries).iterator();

        // keeps the last index whose country name matches the selected item
        Object match = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int it = ((Number) element).intValue();

            List<Country> key = this.activity.countries;
            kotlin.jvm.internal.Intrinsics.checkNotNull(key);

            if (kotlin.jvm.internal.Intrinsics.areEqual(key.get(it).name, passportName)) {
                match = element;
            }
        }

        Integer matchIndex = (Integer) match;

        // When no name matches, the first country's id is used, so the list must hold at least one
        // entry or get(0) throws.
        activity.countryCode = String.valueOf(listCountry.get(matchIndex != null ? matchIndex : 0).id);

        // Country id "ID" limits the passport field to numbers. Every other id gets
        // TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_CAP_SENTENCES.
        if (kotlin.jvm.internal.Intrinsics.areEqual(activity.countryCode, "ID")) {
            // The field is looked up by id on each click and cast to the app's
            // CustomEditTextRegularTextInput view.
            EditText passportField = (CustomEditTextRegularTextInput) activity.findViewById(R.id.edt_form_passport);
            passportField.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            EditText passportField = (CustomEditTextRegularTextInput) activity.findViewById(R.id.edt_form_passport);
            passportField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }

    }
}
