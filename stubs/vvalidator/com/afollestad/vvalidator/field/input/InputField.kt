// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: a text field's assertions.
package com.afollestad.vvalidator.field.input

import android.widget.EditText
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.assertion.input.InputAssertions.LengthAssertion
import com.afollestad.vvalidator.assertion.input.InputAssertions.NotEmptyAssertion
import com.afollestad.vvalidator.field.FormField

class InputField(container: ValidationContainer, view: EditText, name: String?) :
    FormField<InputField, EditText>(container, view, name) {

    /**
     * vvalidator's InputField also has isEmail, isNumber and matches, which this stub lacks.
     */
    fun isNotEmpty(): NotEmptyAssertion = assert(NotEmptyAssertion())

    fun length(): LengthAssertion = assert(LengthAssertion())

    override fun showError(description: String?) {
        view.error = description
    }
}
