/*
 * Starts a search by building the request URL and sending it through RestClient.getRest. The reply
 * goes to a new SearchResponseHandler that keeps this action as its parent.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;

import app.network.api.RestClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Executes the search query via REST and handles response.
 */
public final class SearchQueryAction extends Lambda<Unit> implements Function0<Unit> {
    public final OfficerSearchActivity activity;
    public final String keyword;

    public SearchQueryAction(OfficerSearchActivity activity, String keyword) {
        super(0);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public Unit invoke() {
        SearchResponseHandler apiResponse = new SearchResponseHandler(this);
        // The keyword is appended directly to searchUrl with no separator or encoding here, so
        // searchUrl must already end where the keyword belongs.
        String fUrl = activity.searchUrl + keyword;

        // RUN SEARCH REQUEST
        RestClient.getRest(fUrl, apiResponse);

        return Unit.INSTANCE;
    }
}
