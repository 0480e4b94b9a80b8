package app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A date picker opened at initialMillis; the chosen day goes to onPicked as epoch milliseconds
 * (midnight, local time).
 */
class DatePickerFragment(
    private val ctx: Context,
    private val initialMillis: Long,
    private val onPicked: (Long) -> Unit
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        c.timeInMillis = initialMillis
        return DatePickerDialog(ctx, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month, dayOfMonth)
        onPicked(c.timeInMillis)
    }
}
