package app.validation.form;

import java.util.ArrayList;
import java.util.List;

public final class Rules {

    /**
     * Checks keep insertion order; the list starts empty and is never reassigned.
     */
    public final List<f0.p.b.a<Boolean>> checks = new ArrayList();
}
