// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: a form of fields and
// its submit view.
package com.afollestad.vvalidator.form

import android.view.View
import android.widget.EditText
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.field.FormField
import com.afollestad.vvalidator.field.input.InputField

class Form(private val container: ValidationContainer) {
    private val fields = mutableListOf<FormField<*, *>>()

    /** Adds a text field; an optional field is only checked when it holds text. */
    fun input(id: Int, name: String? = null, optional: Boolean = false, builder: InputField.() -> Unit): InputField {
        val view = container.findViewById<View>(id)
            ?: throw IllegalStateException("Unable to find a view by ID ${container.getFieldName(id)} in the container.")
        val field = InputField(container, view as EditText, name)
        if (optional) field.conditional({ field.view.text.isNotEmpty() }, builder) else field.builder()
        fields.add(field)
        return field
    }

    /** A click on the view validates every field, showing their errors; onSubmit runs only when none fails. */
    fun submitWith(id: Int, onSubmit: (FormResult) -> Unit): Form {
        val view = container.findViewById<View>(id)
            ?: throw IllegalArgumentException("Unable to find view ${container.getFieldName(id)} in your container.")
        view.setOnClickListener {
            val result = validate()
            if (result.success()) onSubmit(result)
        }
        return this
    }

    fun validate(silent: Boolean = false): FormResult {
        val result = FormResult()
        for (field in fields) result.errors.addAll(field.validate(silent))
        return result
    }
}
