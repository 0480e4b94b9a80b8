/*
 * Closes the given bottom sheet on click, then hands off to LoginActivity.openStoreToUpgrade,
 * which opens the app's store listing.
 */
package com.mivavia.inahac.Activity.ui.login

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomUpgradeClickListener(private val activity:LoginActivity,private val dialog: BottomSheetDialog): View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        LoginActivity.openStoreToUpgrade(activity)
    }

}
