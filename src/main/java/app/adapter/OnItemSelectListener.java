/*
 * Callback receiving a selected position together with an associated Integer value.
 */
package app.adapter;

public interface OnItemSelectListener {
    void onItemSelected(int position, Integer value);
}
