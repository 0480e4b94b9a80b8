/*
 * Handles the relation sheet's done button. The spinner text is matched to the last relation with
 * that description, falling back to position 0. Its id is adopted only when it exceeds
 * selectedRelationId.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.view.View
import android.widget.Spinner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivavia.inahac.R

class RelationSelectListener(
    private val activity: HacFormActivity,
    private val spinner: Spinner?,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val relId = spinner!!.selectedItem.toString()
        val idIndex =
            activity.relations!!.indices.lastOrNull { activity.relations!![it].desc == relId }
                ?: HacFormActivity.DEFAULT_INDEX
        val getId = activity.relations!![idIndex].id!!

        // Example: with selectedRelationId 1, picking id 3 stores 3 and enables next, and a later
        // pick of 2 is ignored. The sheet closes either way.
        if (getId > activity.selectedRelationId) {
            activity.selectedRelationId = getId
            activity.findViewById<View>(R.id.btn_register_next).isEnabled = true
            dialog.dismiss()
        }
        dialog.dismiss()
    }
}
