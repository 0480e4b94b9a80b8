package app.hac.callback;

import android.app.Activity;

/**
 * The form builder of HacFormIdActivity's form (DialogHintSetter): the hint setters read their messages from outer.
 */
public final class HacShortFormRules {
    public final Activity outer;

    public HacShortFormRules(Activity outer) {
        this.outer = outer;
    }
}
