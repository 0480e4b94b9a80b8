/*
 * Chains a date pick into a time pick. Once the user sets a date, a 12-hour TimePickerDialog
 * opens, preset to the stored hour and minute. The combined date and time is then passed to
 * onPicked as epoch milliseconds.
 */
package app.hac.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateTimePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1<? super Long, Unit> onPicked;
    public final HacFormIdActivity activity;
    public final int hour;
    public final int minute;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The inner listener captures year, month and day, so onPicked runs only after both
        // dialogs are confirmed. Cancelling the time dialog delivers nothing.
        new TimePickerDialog(this.activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                Calendar pickedDateTime = Calendar.getInstance();
                // Calendar.set keeps the seconds and milliseconds of the moment getInstance was
                // called, so two picks of the same minute can differ by up to 59,999 ms. Month is
                // zero-based as DatePicker supplies it, so March arrives as 2.
                pickedDateTime.set(year, month, day, hour, minute);
                DateTimePickerListener.this.onPicked.invoke(Long.valueOf(pickedDateTime.getTime().getTime()));
            }
        }, this.hour, this.minute, false).show();
    }

    public DateTimePickerListener(HacFormIdActivity activity, Function1<? super Long, Unit> onPicked, int hour, int minute) {
        this.activity = activity;
        this.onPicked = onPicked;
        this.hour = hour;
        this.minute = minute;
    }
}
