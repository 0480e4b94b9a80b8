/*
 * Callback invoked with the TestLabData entry that was selected.
 */
package app.adapter;

import app.model.TestLabData;

public interface OnHacSelectListener {
    void onHacSelected(TestLabData data);
}
