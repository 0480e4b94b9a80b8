/*
 * Builds a progress dialog from one of three layouts, shows it, and keeps it in a field so that
 * `dismiss` can close it later.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivavia.inahac.R

class LoadingDialog {
    protected var dialog: Dialog? = null

    fun show(
        context: Context, showTitle: Boolean = false,
        type: Int? = null, title: CharSequence? = null,
        cancelable: Boolean = false,
        listener: DialogInterface.OnCancelListener? = null
    ): Dialog {

        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A `type` of 0 picks the red layout and 1 the orange one. Null or any other number falls
        // back to the default layout.
        val progressOptions: Int = when (type) {
            0 -> R.layout.progress_bar_red
            1 -> R.layout.progress_bar_orange
            else -> R.layout.progress_bar_default
        }

        @SuppressLint("InflateParams")
        val view = li.inflate(progressOptions, null)

        // The cast assumes that every one of the three layouts has a TextView with `id_title`.
        val txtTitle = view.findViewById(R.id.id_title) as TextView
        if (title != null) txtTitle.text = title
        // When `showTitle` is false the title is hidden even if a `title` was passed.
        if (!showTitle) txtTitle.visibility = View.GONE

        // Each call replaces the stored dialog, so `dismiss` only reaches the most recently shown
        // one.
        this.dialog = Dialog(context, R.style.CustomProgress)
        dialog!!.setContentView(view)
        dialog!!.setCancelable(cancelable)
        dialog!!.setOnCancelListener(listener)
        dialog!!.show()

        return dialog!!
    }

    /**
     * `show` must run first, otherwise `dialog!!` throws a NullPointerException.
     */
    fun dismiss() {
        dialog!!.dismiss()
    }

}
