// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: the form {} entry point.
package com.afollestad.vvalidator

import android.app.Activity
import android.view.View
import com.afollestad.vvalidator.form.Form

/** Builds a form whose fields are looked up in this activity's views. */
fun Activity.form(builder: Form.() -> Unit): Form {
    val activity = this
    val form = Form(object : ValidationContainer(activity) {
        override fun <T : View> findViewById(id: Int): T? = activity.findViewById(id)
    })
    form.builder()
    return form
}
