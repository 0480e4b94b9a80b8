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
 * (midnight, local time). The defaults give the no-argument constructor that the fragment manager
 * uses to re-create a picker after a restart; such a picker has no caller left, so it closes.
 */
class DatePickerFragment(
    private val ctx: Context? = null,
    private val initialMillis: Long = 0L,
    private val onPicked: ((Long) -> Unit)? = null
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onPicked == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        c.timeInMillis = initialMillis
        return DatePickerDialog(ctx ?: requireContext(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month, dayOfMonth)
        onPicked?.invoke(c.timeInMillis)
    }
}
