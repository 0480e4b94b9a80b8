// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: where a form finds its views.
package com.afollestad.vvalidator

import android.content.Context
import android.view.View

abstract class ValidationContainer(val context: Context) {
    abstract fun <T : View> findViewById(id: Int): T?

    /** The view's resource name, used when a field is given no name and in messages. */
    fun getFieldName(id: Int): String = context.resources.getResourceEntryName(id)
}
