/*
 * Holds an initially empty, modifiable list of Boolean-returning Kotlin checks.
 */
package app.validation.form;

import java.util.ArrayList;
import java.util.List;

public final class Rules {

    public final List<kotlin.jvm.functions.Function0<Boolean>> checks = new ArrayList();
}
