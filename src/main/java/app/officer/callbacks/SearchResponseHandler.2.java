package app.officer.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.adapter.OfficerSearchHacAdapter;
import app.adapter.SearchSuggestAdapter;
import app.common.ArrayHelper;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.country.FoundedData;
import app.helper.UiHelper;
import app.model.RestData;
import app.model2.SuggestData;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Response handler for search results.
 */
public final class SearchResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final SearchQueryAction parent;

    public SearchResponseHandler(SearchQueryAction parent) {
        super(2);
        this.parent = parent;
    }

    @Override
    public Unit invoke(Integer call, RestData src) {
        int callbackCode = call;

        // 401 hides the loader and the result list, then shows the login panel 500 ms after the
        // toast. Other failures still refresh the session stamp and show the empty state.
        if (callbackCode != 200) {
            if (callbackCode == 401) {
                // HIDE LOADER
                ProgressBar lbr = parent.activity.loadingBar;
                if (lbr != null) lbr.setVisibility(View.GONE);
                // HIDE SEARCH RV
                ViewGroup frv = parent.activity.foundRecyclerView;
                if (frv != null) frv.setVisibility(View.GONE);

                // RE-TRY DO LOGIN
                UiHelper.Companion aop = UiHelper.Companion;
                aop.showToast("Your Login Expired..!");
                // Delayed so the expiry toast appears before the login panel.
                aop.makedelaymSecond(500L, new SearchLoginRetryAction(this));

            } else {
                // UPDATE SESSION
                SessionStore ssm = parent.activity.loadingHelper;
                // Refreshed even though the request failed.
                if (ssm != null) ssm.touchStamp();

                // HIDE LOADER
                ProgressBar lbr = parent.activity.loadingBar;
                if (lbr != null) lbr.setVisibility(View.GONE);
                // SHOW EMPTY STATE
                parent.activity.toggleEmptyState(true);

                // STATUS MSG
                OfficerSearchActivity oiu = parent.activity;
                AppFunc af = oiu.appFunctions;
                if (af != null) {
                    AppFunc.showUserMsg(af, oiu.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
            }

        } else {
            // UPDATE SESSION
            SessionStore ssmck = parent.activity.loadingHelper;
            if (ssmck != null) ssmck.touchStamp();
            // HIDE LOADER
            ProgressBar lbr = parent.activity.loadingBar;
            // The loader is hidden before parsing, so it also goes away when the body or datas is
            // null.
            if (lbr != null) lbr.setVisibility(View.GONE);

            if (src != null) {
                Object obj = src.getDatas();
                if (obj != null) {
                    // ENTITY IS LIST
                    Gson gsn = new Gson();
                    // USE DATA FOUNDED
                    FoundedData[] result = (FoundedData[]) AppUtils.convertNonNull(obj,
                            gsn, FoundedData[].class,
                            "Gson().fromJson(\n       \u2026                        )");

                    // CONVERT ARRAY TO ARRAY-LIST
                    Collection appVs = ArrayHelper.toList(result);
                    // Recent searches are updated only when the search found something. An empty
                    // result leaves both suggestions and shown results unchanged.
                    if (!appVs.isEmpty()) {
                        // UPDATE SUGGESTION FIRST
                        SearchSuggestAdapter ssa = parent.activity.suggestionAdapter;
                        if (ssa != null) {
                            String k = parent.keyword;
                            SuggestData sda = new SuggestData(ssa.getRecentSuggestions());
                            // Each keyword is stored once; repeating a search does not add it
                            // again.
                            if (!sda.itemsSuggest.contains(k)) {
                                sda.itemsSuggest.add(k);
                            }
                            // Drops the oldest entry at index 0. The list grows by at most one per
                            // search, so one removal keeps it at maxItems, e.g. maxItems 5 with 6
                            // entries drops the first.
                            if (sda.itemsSuggest.size() > ssa.maxItems) {
                                sda.itemsSuggest.remove(0);
                            }
                            SessionStore rsc = ssa.recentStore;
                            // Saved as JSON under the preference key "recent"; if prefs or an
                            // editor is null, the save is skipped.
                            String srn = new Gson().toJson(sda, SuggestData.class);
                            // STORE RECENT SEARCHES
                            SharedPreferences prefs = rsc.prefs;
                            if (prefs != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                if (editor != null) {
                                    SharedPreferences.Editor recentEditor = editor.putString("recent", srn);
                                    if (recentEditor != null) {
                                        recentEditor.apply();
                                    }
                                }
                            }
                        }

                        // SHOW RESULTS
                        OfficerSearchHacAdapter oha = parent.activity.resultAdapter;
                        // Existing items are removed and the adapter notified before the new
                        // results are appended.
                        if (oha != null) {
                            // clear first
                            Collection asc = oha.items;
                            boolean nul = asc == null || asc.isEmpty();
                            if (!nul) {
                                int nisp = oha.getItemCount();
                                for (int j = 0; j < nisp; j++) {
                                    oha.items.remove(j);
                                    oha.a_4.d(j, 1);
                                }
                            }
                            // add new item
                            int nps = oha.getItemCount();
                            int nps2 = oha.items.size();
                            Collection tic2 = oha.items;
                            tic2.addAll(appVs);
                            oha.a_4.c(nps, nps2);
                        }

                    } else {
                        // NO RECORD FOUND
                        parent.activity.toggleEmptyState(true);
                        // TOAST NO RECORD
                        UiHelper.Companion.showToast("No record Found..!");
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
