// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: one failed assertion of a field.
package com.afollestad.vvalidator.field

data class FieldError(val id: Int, val name: String, val description: String)
