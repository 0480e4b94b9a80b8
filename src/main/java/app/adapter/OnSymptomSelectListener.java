/*
 * Callback invoked with the VaksinHistoryData entry that was selected.
 */
package app.adapter;

import app.model.VaksinHistoryData;

public interface OnSymptomSelectListener {
    void onSymptomSelected(VaksinHistoryData data);
}
