/*
 * Lists help entries in a RecyclerView under a SwipeRefreshLayout and opens a chosen entry in
 * WebViewActivity. onCreate applies the app language, sets the refresh colors and listener, and
 * posts an AssistantFetchTask onto the layout for the first load. A pull calls onRefresh, which
 * shows the spinner and requests "support/assistentlist/" through RestClient with an
 * AssistantResponseHandler for this activity. onValue maps a tapped position to an entry in
 * infoList, and setRefreshing gives callers a way to show or hide the spinner.
 */
package com.mivavia.inahac.Activity.ui.bantuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.adapter.HelpInfoAdapter;
import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.model.SupportCommondData;
import app.network.api.HostSetting;
import app.network.api.RestClient;
import app.support.assistance.AssistantFetchTask;
import app.support.assistance.AssistantResponseHandler;

import java.util.HashMap;
import java.util.List;

public final class BantuanInfoActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener, IntListener {
    public SessionStore adapter;
    public AppFunc appFunc;

    public HelpInfoAdapter listAdapter;

    public List<SupportCommondData> infoList;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication application = MyApplication.Companion.getInstance();
        // The language is applied before setContentView so that inflated views use the chosen
        // locale's strings.
        this.applyLocale(application.language);
        this.setContentView(R.layout.activity_bantuan_info);
        new AppMeta(this);
        this.adapter = new SessionStore(this);
        this.appFunc = new AppFunc(this);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.txt_bantuan_header_info));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.swipeRefresh = (SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_info_list);
        if (this.swipeRefresh != null) {
            swipeRefresh = (SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_info_list);
        }

        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorGreen, R.color.colorOrange, R.color.colorRed, R.color.colorBlue);
        }

        refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)this);
        }

        refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            // Posting runs the first fetch on the UI thread after onCreate returns, not inside it.
            refreshLayout.post((Runnable) (new AssistantFetchTask(this)));
        }
    }

    /**
     * Turning the spinner on is posted to the layout's queue, while turning it off happens at
     * once. So if an off call comes in the same UI pass as an on call, the posted on runs last and
     * the spinner stays visible.
     */
    public final void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            SwipeRefreshLayout refreshLayout = this.swipeRefresh;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(refreshing);
            }
        } else if (this.swipeRefresh != null) {
            SwipeRefreshLayout refreshLayout = this.swipeRefresh;
            refreshLayout.post((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = swipeRefresh;
                    if (layout != null) {
                        layout.setRefreshing(refreshing);
                    }
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases references after the activity is destroyed; swipeRefresh and viewCache are
        // kept.
        this.adapter = null;
        this.appFunc = null;
        this.listAdapter = null;
        this.infoList = null;
        this.recyclerView = null;
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; Back finishes the screen and consumes the event.
        if (keyCode == 4) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the screen; the superclass still receives the item and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onRefresh() {
        this.setRefreshing(true);
        RestClient.getRest("support/assistentlist/", new AssistantResponseHandler(this));
    }

    /**
     * position indexes infoList. The entry's getNama becomes the title, and its url goes through
     * HostSetting.resolve. The data field is null, so WebViewActivity keeps the action "default".
     */
    @Override
    public void onValue(int position) {
        Intent intent = new Intent(this, WebViewActivity.class);
        List<SupportCommondData> list = this.infoList;
        SupportCommondData info;
        if (list != null) {
            info = list.get(position);
        } else {
            info = null;
        }

        String title = info.getNama();
        String url = info.getUrl();
        intent.putExtra("urldata", new AppUrlData(title, HostSetting.resolve(url), null));
        this.startActivity(intent);
    }

    /**
     * Same lazy id-to-view cache as in WebViewActivity: a missing view is stored as null and
     * searched for again on the next call.
     */
    public View getCachedView(int id) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public HashMap viewCache;

    public final static int NO_VALUE = 0;
}
