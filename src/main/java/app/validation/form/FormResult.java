/*
 * Collects one validation pass: every error in order, plus per-key errors in insertion order.
 */
package app.validation.form;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FormResult {
    public final List<g.b.a.d.a> errors = new ArrayList();
    public final Map<String, g.b.a.d.c<?>> fieldErrors = new LinkedHashMap();

}
