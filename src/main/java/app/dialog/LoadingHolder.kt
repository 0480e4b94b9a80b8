package app.dialog

import android.app.Dialog
import com.github.ybq.android.spinkit.SpinKitView

/**
 * Holds a spinner view and the dialog that shows it, so the caller can dismiss it later.
 */
class LoadingHolder {
    var spinKit: SpinKitView? = null
    var dialog: Dialog? = null
}
