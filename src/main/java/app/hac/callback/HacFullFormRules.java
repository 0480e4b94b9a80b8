package app.hac.callback;

import android.app.Activity;

/**
 * The form builder of HacFormEditActivity's form (PhoneErrorHintSetter): the hint setters read their messages from outer.
 */
public final class HacFullFormRules {
    public final Activity outer;

    public HacFullFormRules(Activity outer) {
        this.outer = outer;
    }
}
