package app.validation.form;

import android.view.MenuItem;
import android.view.View;

public final class SubmitWrapper {
    public MenuItem menuItem;
    public View view;

    /**
     * Bit 1 of i defaults menuItem to null and bit 2 of i defaults view to null; at least one of
     * them must be non-null.
     */
    public SubmitWrapper(MenuItem menuItem, View view, int i) {
        if ((i & 2) != 0) {
            view = null;
        }
        if ((i & 1) != 0) {
            menuItem = null;
        }
        this.menuItem = menuItem;
        this.view = view;
        if (menuItem == null && view == null) {
            throw new IllegalStateException("SubmitWrapper needs a MenuItem OR View.".toString());
        }
    }
}
