package app.hac.callback;

import android.app.Activity;

/**
 * The form builder of HacFormIdEditActivity's and OfficerDataActivity's forms (ErrorAllHintMultiSetter, ErrorAllHintSetter): the hint setters read their messages from outer.
 */
public final class HacFormRules {
    public final Activity outer;

    public HacFormRules(Activity outer) {
        this.outer = outer;
    }
}
