/*
 * Shows a password-recovery confirmation dialog, built on the context held by the activity's
 * AppFunc. The OK button gets a ConfirmOkListener carrying the dialog, the message, the activity
 * and the value 1, the same value LoginActivity.onValue answers by asking for an email. The other
 * button only gets a ConfirmDismissListener.
 */
package com.mivavia.inahac.Activity.ui.login

import android.app.Dialog
import android.view.View

import com.cijantung.utils.face.CustomButtonBold
import com.cijantung.utils.face.CustomTextViewRegular
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc
import com.mivavia.inahac.Support.ConfirmDismissListener
import com.mivavia.inahac.Support.ConfirmOkListener

import app.util.AppUtils

class RecoverClickListener(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val msgShow: AppFunc? = activity.appFunc
        // appFunc is nulled in LoginActivity.onDestroy, so a click after that shows nothing.
        if(msgShow != null) {
            val showString = activity.getString(R.string.login_pass_recover)
            msgShow.context?.let { context ->
                val dialog = Dialog(context)
                dialog.setContentView(R.layout._dialog_confirm)
                dialog.findViewById<CustomTextViewRegular>(R.id.confirmMsg)?.text = showString
                dialog.findViewById<CustomButtonBold>(R.id.confirmOk)?.setOnClickListener(ConfirmOkListener(dialog,showString,activity,1))
                dialog.findViewById<CustomButtonBold>(R.id.confirmNo)?.setOnClickListener(ConfirmDismissListener(dialog))
                AppUtils.showDialogWithBackground(dialog.window,0,dialog,true)
            }
        }
    }
}
