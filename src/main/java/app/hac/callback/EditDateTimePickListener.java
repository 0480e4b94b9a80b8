/*
 * Chains a date pick into a time pick for HacFormIdEditActivity. When the date dialog reports a
 * date, a 12-hour TimePickerDialog opens at the stored initial hour and minute. The chosen date
 * and time are then combined into epoch milliseconds and passed to onDateTimePicked as a Long.
 */
package app.hac.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditActivity;

import java.util.Calendar;
import java.util.Date;

public final class EditDateTimePickListener implements DatePickerDialog.OnDateSetListener {

	public final HacFormIdEditActivity activity;

	public final kotlin.jvm.functions.Function1 onDateTimePicked;

	public final int initialHour;

	public final int initialMinute;

	public EditDateTimePickListener(HacFormIdEditActivity hacFormIdEditActivity, kotlin.jvm.functions.Function1 onDateTimePicked, int initialHour, int initialMinute) {
		this.activity = hacFormIdEditActivity;
		this.onDateTimePicked = onDateTimePicked;
		this.initialHour = initialHour;
		this.initialMinute = initialMinute;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
		final TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
				Calendar calendar = Calendar.getInstance();
				// Calendar.getInstance() starts at the current moment in the default time zone.
				// set() replaces only year through minute, so the current seconds and milliseconds
				// stay in the result. The month is zero-based, as DatePicker reports it, so 0 is
				// January.
				calendar.set(year, month, dayOfMonth, hourOfDay, minute);
				kotlin.jvm.functions.Function1 callback = EditDateTimePickListener.this.onDateTimePicked;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calendar, "pickedDateTime");
				Date time = calendar.getTime();
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "pickedDateTime.time");
				callback.invoke(Long.valueOf(time.getTime()));
			}
		}, this.initialHour, this.initialMinute, false);
		timePickerDialog.show();
	}
}
