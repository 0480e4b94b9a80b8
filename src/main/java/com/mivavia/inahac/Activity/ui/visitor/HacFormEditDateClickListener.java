/*
 * Opens a date picker for the arrival field, starting at the activity's arrivalTime. The dialog's
 * date-set listener is a FormEditDateTimePickListener, given the activity, the current hour and
 * minute, and the OnDateTimePicked callback. When invoked, that callback stores the chosen time in
 * arrivalTime and shows it formatted in the field.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.app.DatePickerDialog;
import android.view.View;

import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;

import app.hac.callback.FormEditDateTimePickListener;
import app.context.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Objects;

public final class HacFormEditDateClickListener implements View.OnClickListener {
    public final HacFormEditActivity activity;

    public HacFormEditDateClickListener(HacFormEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HacFormEditActivity activity = this.activity;
        Number current = activity.arrivalTime;

        // stores the picked date and time and shows it in the field
        final class OnDateTimePicked extends Lambda<Unit> implements Function1<Long, Unit> {
            OnDateTimePicked() {
                super(1);
            }

            @Override
            public Unit invoke(Long time) {
                long longValue = time;
                HacFormEditActivity target = HacFormEditDateClickListener.this.activity;
                // Writing back to arrivalTime makes the next click open the picker at the time
                // just chosen.
                target.arrivalTime = longValue;
                ((CustomEditTextRegularTextInput) target.findViewCached(R.id.edt_form_datetime))
                        .setText(AppUtils.Companion.formatAppTanggaljam(longValue));
                return Unit.INSTANCE;
            }
        }

        OnDateTimePicked onPicked = new OnDateTimePicked();
        Objects.requireNonNull(activity);
        Calendar calendar = Calendar.getInstance();
        if (current != null) {
            calendar.setTimeInMillis(current.longValue());
        }
        // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
        // MINUTE; MONTH is 0-based, which is what DatePickerDialog expects.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        // Only the date is picked here; hour and minute are passed to the listener rather than to
        // the dialog.
        DatePickerDialog date = new DatePickerDialog(activity, new FormEditDateTimePickListener(activity, onPicked, hour, minute), year, month, day);
        date.show();
    }
}
