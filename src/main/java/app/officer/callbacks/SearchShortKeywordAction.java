/*
 * Handles a keyword rejected as too short. The search screen switches to its empty state and a
 * fixed toast asks for a longer keyword, and no request is sent from here.
 */
package app.officer.callbacks;

import app.context.AppUtils;

import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows error when search keyword is too short.
 */
public final class SearchShortKeywordAction extends Lambda<Unit> implements Function0<Unit> {
    public final OfficerSearchActivity activity;

    public SearchShortKeywordAction(OfficerSearchActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.toggleEmptyState(true);
        AppUtils.Companion.showToast("try use more length keysearch word..!");
        return Unit.INSTANCE;
    }
}
