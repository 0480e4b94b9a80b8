// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: the text rules.
package com.afollestad.vvalidator.assertion.input

import android.widget.EditText
import com.afollestad.vvalidator.assertion.Assertion

object InputAssertions {
    class NotEmptyAssertion internal constructor() : Assertion<EditText, NotEmptyAssertion>() {
        override fun isValid(view: EditText): Boolean = view.text.toString().isNotEmpty()

        override fun defaultDescription(): String = "cannot be empty"
    }

    /**
     * This stub has only atLeast, while vvalidator's length assertion also offers exactly and
     * atMost bounds.
     */
    class LengthAssertion internal constructor() : Assertion<EditText, LengthAssertion>() {
        private var atLeast: Int? = null

        fun atLeast(length: Int): LengthAssertion {
            atLeast = length
            return this
        }

        override fun isValid(view: EditText): Boolean = atLeast?.let { view.text.length >= it } ?: true

        override fun defaultDescription(): String = "must be at least $atLeast characters"
    }
}
