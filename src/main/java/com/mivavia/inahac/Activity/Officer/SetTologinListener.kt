/*
 * On click, shows a loading dialog, clears the stored session through the activity's
 * loadingHelper, and then, after makedelaySecond(1), dismisses the dialog and starts
 * EscapeActivity with EscapeIntenData(0, 0, null) under the "taskdata" extra.
 */
package com.mivavia.inahac.Activity.Officer

import android.content.Intent
import android.view.View
import app.context.AppUtils
import app.dialog.LoadingDialog
import com.mivavia.inahac.Activity.Present.EscapeActivity
import com.mivavia.inahac.Model.Object.EscapeIntenData
import com.mivavia.inahac.R

class SetTologinListener(private val activity: OfficerSearchActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val loading = LoadingDialog()
        loading.show(activity, true, null, activity.resources.getString(R.string.app_working))
        activity.loadingHelper?.clearSession()
        AppUtils.makedelaySecond(1
        ) {
            loading.dismiss()
            activity.startActivity(Intent(activity, EscapeActivity::class.java).putExtra("taskdata", EscapeIntenData(0, 0, null)))
        }
    }
}
