/*
 * Opens a date picker on the form's date-time field, preset to today's date. It passes
 * FormDateTimePickListener the current hour and minute plus a callback. The callback stores the
 * picked value in the activity's selectedDateMillis and writes its formatted text into
 * edt_form_datetime.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.app.DatePickerDialog
import android.view.View
import app.hac.callback.FormDateTimePickListener
import app.context.AppUtils
import android.widget.EditText
import com.mivavia.inahac.R
import java.util.Calendar

class DatePickerClickListener(private val activity: HacFormActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val formDate: (Long) -> Unit = {
            activity.selectedDateMillis = it
            activity.findViewById<EditText>(R.id.edt_form_datetime).setText(AppUtils.formatAppTanggaljam(it))
        }

        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, which is the base DatePickerDialog expects, so it is
        // passed on unchanged.
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)

        DatePickerDialog(
            activity,
            FormDateTimePickListener(
                activity,
                formDate,
                // hourOfDay, minute
                hour,
                minute
        ),
        year,
        month,
        day
        ).show()
    }
}
