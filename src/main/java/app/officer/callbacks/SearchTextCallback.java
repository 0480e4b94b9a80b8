/*
 * Applies a chosen search suggestion. The text goes into the search field, the suggestion list is
 * hidden, the keyboard is closed and a search is started from the input.
 */
package app.officer.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for search suggestion text selection.
 */
public final class SearchTextCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final OfficerSearchActivity activity;

    public SearchTextCallback(OfficerSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String s) {
        String sr = s;

        EditText etSearch = (EditText) activity.findCachedView(R.id.etSearch);
        if (etSearch != null) {
            // Because the field is set before searchFromInput is called, it already holds the
            // suggestion when the search starts.
            etSearch.setText(sr);
        }

        LinearLayout hideSuggestList = activity.suggestionLayout;
        if (hideSuggestList != null) {
            hideSuggestList.setVisibility(View.GONE);
        }

        activity.hideKeyboard();
        OfficerSearchActivity.searchFromInput(activity);

        return Unit.INSTANCE;
    }
}
