package app.hac.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens a time picker once a date is set. The combined date and time goes to onDateTimePicked as
 * epoch milliseconds.
 */
public final class FormDateTimePickListener implements DatePickerDialog.OnDateSetListener {

	public final HacFormActivity activity;

	public final f0.p.b.l onDateTimePicked;

	public final int initialHour;

	public final int initialMinute;

	public FormDateTimePickListener(HacFormActivity hacFormActivity, f0.p.b.l onDateTimePicked, int initialHour, int initialMinute) {
		this.activity = hacFormActivity;
		this.onDateTimePicked = onDateTimePicked;
		this.initialHour = initialHour;
		this.initialMinute = initialMinute;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
		final TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
				// set() does not touch seconds and milliseconds, which keep their values from
				// getInstance(). Picking 10:30 may therefore give 10:30:42.517.
				Calendar calendar = Calendar.getInstance();
				calendar.set(year, month, dayOfMonth, hourOfDay, minute);
				f0.p.b.l callback = FormDateTimePickListener.this.onDateTimePicked;
				f0.p.c.g_2.d(calendar, "pickedDateTime");
				Date time = calendar.getTime();
				f0.p.c.g_2.d(time, "pickedDateTime.time");
				callback.d(Long.valueOf(time.getTime()));
			}
		}, this.initialHour, this.initialMinute, false);
		timePickerDialog.show();
	}
}
