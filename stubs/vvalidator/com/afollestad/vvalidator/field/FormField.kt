// Stands in for vvalidator (com.afollestad:vvalidator), which is not served: a field with its assertions,
// each held under the conditions in force when it was added.
package com.afollestad.vvalidator.field

import android.view.View
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.assertion.Assertion

abstract class FormField<F, V : View>(val container: ValidationContainer, val view: V, name: String?) {
    val name: String = name ?: container.getFieldName(view.id)
    private val conditions = mutableListOf<() -> Boolean>()
    private val assertions = mutableListOf<Pair<List<() -> Boolean>, Assertion<V, *>>>()

    /** Assertions added by the builder apply only while the condition holds. */
    fun conditional(condition: () -> Boolean, builder: F.() -> Unit) {
        conditions.add(condition)
        @Suppress("UNCHECKED_CAST")
        (this as F).builder()
        conditions.removeAt(conditions.size - 1)
    }

    protected fun <A : Assertion<V, A>> assert(assertion: A): A {
        assertions.add(Pair(conditions.toList(), assertion))
        return assertion
    }

    /** Checks every assertion in force; unless silent, the first failure is shown on the view (or the error cleared). */
    fun validate(silent: Boolean = false): List<FieldError> {
        val errors = assertions
            .filter { (conds, _) -> conds.all { it() } }
            .filter { (_, assertion) -> !assertion.isValid(view) }
            .map { (_, assertion) -> FieldError(view.id, name, assertion.description ?: assertion.defaultDescription()) }
        if (!silent) showError(errors.firstOrNull()?.description)
        return errors
    }

    protected abstract fun showError(description: String?)
}
