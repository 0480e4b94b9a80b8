/*
 * One handler type serves two requests, chosen by which constructor ran. With a SearchQueryAction
 * parent, invoke forwards to invokeSearch, which refills the result list. Without a parent, invoke
 * treats the reply as a single record and opens ViewHacActivity. Both paths refresh the session
 * stamp on success and report server failures through the activity's AppFunc. On the list path, a
 * 401 shows a toast and then schedules SearchLoginRetryAction.
 */
package app.officer.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.adapter.OfficerSearchHacAdapter;
import app.adapter.SearchSuggestAdapter;
import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.country.FoundedData;
import app.hac.data.view.ViewData;
import app.model.RestData;
import app.model.SuggestData;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the reply for one search result (built by SearchPageListener; every branch dismisses
 * the loader) or for the search list itself (built by SearchQueryAction).
 */
public final class SearchResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    /**
     * Record mode: parent is left null, which sends invoke down the single-record branch.
     */
    public SearchResponseHandler(LoadingDialog loadingDialog, SearchPageListener owner) {
        super(2);
        this.loadingDialog = loadingDialog;
        this.owner = owner;
        this.parent = null;
    }

    public final LoadingDialog loadingDialog;
    public final SearchPageListener owner;

    @Override
    public Unit invoke(Integer httpCode, RestData result) {
        // A set parent means the list request. loadingDialog and owner are null in that mode, so
        // none of the code below may run for it.
        if (this.parent != null) return invokeSearch(httpCode, result);
        RestData rst = result;
        switch (httpCode) {
            case 200: {
                loadingDialog.dismiss();
                if (owner.activity.loadingHelper != null) {
                    owner.activity.loadingHelper.touchStamp();
                }
                // The whole reply, not only datas, is round-tripped through JSON into ViewData. A
                // null reply leaves viedata null, and the switch exits without navigating after
                // the loader is already gone.
                ViewData viedata = rst != null ? new Gson().fromJson(
                        new Gson().toJson(rst), ViewData.class) : null;
                if (viedata == null) break;

                Activity act = owner.activity;
                Intent intent = new Intent(act, ViewHacActivity.class);
                intent.putExtra("isview", true);
                intent.putExtra("data", viedata.getDatas());
                act.startActivity(intent);
                // overridePendingTransition must follow startActivity to apply the custom open and
                // close animations to this transition.
                act.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
                break;
            }
            case 401: {
                loadingDialog.dismiss();
                if (owner.activity.appFunctions != null) {
                    AppFunc.userMsgDefaults(owner.activity.appFunctions, owner.activity.getString(
                            R.string.app_not_login), Severity.WARNING, null, null, 12);
                }
                break;
            }
            // Any other code, for example 500, shows the message before dismissing the loader,
            // whereas 200 and 401 dismiss first.
            default: {
                if (owner.activity.appFunctions != null) {
                    AppFunc.userMsgDefaults(owner.activity.appFunctions, owner.activity.getString(
                            R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
                loadingDialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }

    public final SearchQueryAction parent;

    /**
     * List mode: loadingDialog and owner stay null, so only invokeSearch, which reads everything
     * through parent.activity, may use this instance.
     */
    public SearchResponseHandler(SearchQueryAction parent) {
        super(2);
        this.parent = parent;
        this.loadingDialog = null;
        this.owner = null;
    }

    /**
     * Response handler for search results.
     */
    public Unit invokeSearch(Integer call, RestData src) {
        int callbackCode = call;

        // There are three outcomes. A 401 hides the list and schedules a login retry. Any other
        // non-200 shows the empty state and a server message. A 200 replaces the adapter contents.
        if (callbackCode != 200) {
            if (callbackCode == 401) {
                // HIDE LOADER
                ProgressBar lbr = parent.activity.loadingBar;
                if (lbr != null) lbr.setVisibility(View.GONE);
                // HIDE SEARCH RV
                ViewGroup frv = parent.activity.foundRecyclerView;
                if (frv != null) frv.setVisibility(View.GONE);

                // RE-TRY DO LOGIN
                AppUtils.Companion aop = AppUtils.Companion;
                aop.showToast("Your Login Expired..!");
                // SearchLoginRetryAction is handed this handler and runs 500 ms after the toast.
                // The 401 path does not refresh the session stamp.
                aop.makedelaymSecond(500L, new SearchLoginRetryAction(this));

            } else {
                // UPDATE SESSION
                SessionStore ssm = parent.activity.loadingHelper;
                // Unlike 401, other failures still refresh the session stamp.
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
                    AppFunc.userMsgDefaults(af, oiu.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
            }

        } else {
            // UPDATE SESSION
            SessionStore ssmck = parent.activity.loadingHelper;
            if (ssmck != null) ssmck.touchStamp();
            // HIDE LOADER
            ProgressBar lbr = parent.activity.loadingBar;
            if (lbr != null) lbr.setVisibility(View.GONE);

            // A 200 with a null reply or null datas only hides the loader. There is no empty state
            // and no toast, and old results stay on screen.
            if (src != null) {
                Object obj = src.getDatas();
                if (obj != null) {
                    // ENTITY IS LIST
                    Gson gsn = new Gson();
                    // USE DATA FOUNDED
                    FoundedData[] result = (FoundedData[]) app.util.AppUtils.convertNonNull(obj,
                            gsn, FoundedData[].class,
                            "Gson().fromJson(\n       \u2026                        )");

                    // CONVERT ARRAY TO ARRAY-LIST
                    Collection appVs = ArraysKt.toMutableList(result);
                    // An empty array counts as no record: the empty state and a toast are shown,
                    // and the adapter keeps its earlier items.
                    if (!appVs.isEmpty()) {
                        // UPDATE SUGGESTION FIRST
                        SearchSuggestAdapter ssa = parent.activity.suggestionAdapter;
                        if (ssa != null) {
                            // The keyword is appended only when absent, then index 0 is dropped if
                            // the size exceeds maxItems. Example: maxItems 5, five stored and a
                            // new keyword gives 6 entries, so the first is removed, leaving 5.
                            // Only one entry is removed per search, so a list already over the
                            // limit shrinks by one each time.
                            String k = parent.keyword;
                            SuggestData sda = new SuggestData(ssa.getRecentSuggestions());
                            if (!sda.itemsSuggest.contains(k)) {
                                sda.itemsSuggest.add(k);
                            }
                            if (sda.itemsSuggest.size() > ssa.maxItems) {
                                sda.itemsSuggest.remove(0);
                            }
                            SessionStore rsc = ssa.recentStore;
                            // The whole SuggestData is stored as JSON under "recent" in
                            // recentStore's preferences. apply writes it asynchronously, without
                            // blocking this thread.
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
                        if (oha != null) {
                            // clear first
                            Collection asc = oha.items;
                            boolean nul = asc == null || asc.isEmpty();
                            if (!nul) {
                                // The loop count is read once from getItemCount, then index 0 is
                                // removed that many times, each with a one-row removal notice.
                                // Example: 3 old rows give three remove(0) calls, each followed by
                                // notifyItemRangeRemoved(0, 1).
                                int nisp = oha.getItemCount();
                                for (int j = 0; j < nisp; j++) {
                                    oha.items.remove(0);
                                    oha.notifyItemRangeRemoved(0, 1);
                                }
                            }
                            // add new item
                            int nps = oha.getItemCount();
                            int nps2 = oha.items.size();
                            Collection tic2 = oha.items;
                            tic2.addAll(appVs);
                            oha.notifyItemRangeInserted(nps, appVs.size());
                        }

                    } else {
                        // NO RECORD FOUND
                        parent.activity.toggleEmptyState(true);
                        // TOAST NO RECORD
                        AppUtils.Companion.showToast("No record Found..!");
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
