package app.validation.form;

import android.view.MenuItem;
import android.view.View;

public final class SubmitWrapper {
    public MenuItem menuItem;
    public View view;

    /**
     * The menuItem argument is ignored and the view must be non-null, so bit 2 of i always makes
     * construction throw.
     */
    public SubmitWrapper(MenuItem menuItem, View view, int i) {
        if ((i & 2) != 0) {
            view = null;
        }
        int i2 = i & 1;
        this.menuItem = null;
        this.view = view;
        if (view == null) {
            throw new IllegalStateException("SubmitWrapper needs a MenuItem OR View.".toString());
        }
    }
}
