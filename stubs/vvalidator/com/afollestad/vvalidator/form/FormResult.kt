// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: the outcome of validating a form.
package com.afollestad.vvalidator.form

import com.afollestad.vvalidator.field.FieldError

class FormResult {
    internal val errors = mutableListOf<FieldError>()

    fun success(): Boolean = errors.isEmpty()

    fun errors(): List<FieldError> = errors
}
