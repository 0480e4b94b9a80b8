// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: one rule of a field.
package com.afollestad.vvalidator.assertion

import android.view.View

abstract class Assertion<V : View, A : Assertion<V, A>> {
    var description: String? = null
        private set

    /** The message shown when the rule fails. */
    @Suppress("UNCHECKED_CAST")
    fun description(value: String): A {
        description = value
        return this as A
    }

    abstract fun isValid(view: V): Boolean

    abstract fun defaultDescription(): String
}
