/*
 * Opens a date picker for the arrival time of HacFormIdEditActivity, starting at the activity's
 * arrivalMillis. The chosen date goes to EditDateTimePickListener together with the stored hour
 * and minute and the onPicked function. When onPicked runs, it stores the new time in
 * arrivalMillis and shows it in the date field.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.app.DatePickerDialog;
import android.view.View;

import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;

import app.context.AppUtils;
import app.hac.callback.EditDateTimePickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

public final class HacFormIdEditDateClickListener implements View.OnClickListener {
    public final HacFormIdEditActivity activity;

    @Override
    public final void onClick(View view) {
        HacFormIdEditActivity activity = this.activity;
        Number number = activity.arrivalMillis;
        // Stores the picked time and shows it in the date field
        Function1<Long, Unit> onPicked = new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long picked) {
                long longValue = picked.longValue();
                HacFormIdEditActivity target = HacFormIdEditDateClickListener.this.activity;
                // The stored value is what the picker starts from on the next click.
                target.arrivalMillis = longValue;
                ((CustomEditTextRegularTextInput) target._$_findCachedViewById(R.id.edt_form_datetime))
                        .setText(AppUtils.Companion.formatAppTanggaljam(longValue));
                return Unit.INSTANCE;
            }
        };
        Calendar calendar = Calendar.getInstance();
        if (number != null) {
            long longValue = number.longValue();
            calendar.setTimeInMillis(longValue);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, as DatePickerDialog expects, so the month needs no
        // adjustment.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Hour and minute go to the listener rather than the dialog, which only picks the date.
        new DatePickerDialog(activity, new EditDateTimePickListener(activity, onPicked, hour, minute), year, month, day).show();
    }

    public HacFormIdEditDateClickListener(HacFormIdEditActivity activity) {
        this.activity = activity;
    }
}
