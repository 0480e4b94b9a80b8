/*
 * Keeps the screen in step with the ViewPager when a page is selected. It re-runs onResume on that
 * page's fragment, checks the matching bottom navigation item and records it on the activity. It
 * then sets the action bar title and the print button's visibility for the new page. The adapter,
 * navigation view and button are read from the activity's public fields on every call, so each one
 * is null-checked before use.
 */
package com.mivavia.inahac.Activity;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivavia.inahac.R;

import androidx.appcompat.app.ActionBar;

import app.adapter.HacPagerAdapter;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The same pager this listener is registered on; it is asked for its current item when the
     * title is chosen.
     */
    public final ViewPager pager;
    public final ViewHacActivity activity;

    public PageChangeListener(ViewPager pager, ViewHacActivity activity) {
        this.pager = pager;
        this.activity = activity;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        // The fragment is found by the tag the adapter stored for this position. A missing
        // adapter, tag or fragment skips the onResume call.
        HacPagerAdapter adapter = activity.pagerAdapter;
        String tag;
        Fragment fragmentToShow;
        if (adapter != null && (tag = adapter.fragmentTags.get(position)) != null) {
            fragmentToShow = adapter.fragmentManager.findFragmentByTag(tag);
        } else {
            fragmentToShow = null;
        }
        if (fragmentToShow != null) {
            // Calling onResume directly lets the page refresh each time it is selected, even when
            // the pager had already created and kept its fragment.
            fragmentToShow.onResume();
        }
        BottomNavigationView bottomNav = activity.bottomNav;
        if (bottomNav != null) {
            Menu menu = bottomNav.getMenu();
            if (menu != null) {
                MenuItem item = menu.getItem(position);
                if (item != null) {
                    // Page positions map one to one onto menu item order, so page 1 checks the
                    // second navigation item.
                    item.setChecked(true);
                }
            }
        }

        // The menu is read again so that the activity's selectedMenuItem is the item at this
        // position, or null when the navigation view or its menu is absent.
        MenuItem selected = null;
        BottomNavigationView bnv = activity.bottomNav;
        if (bnv != null) {
            Menu menu = bnv.getMenu();
            if (menu != null) {
                selected = menu.getItem(position);
            }
        }
        activity.selectedMenuItem = selected;
        // The title and button follow the pager's current item rather than the position argument.
        // Page 2 hides the print button, while pages 0, 1 and any other index show it. Any index
        // past 2 reuses the page 0 title.
        switch (pager.getCurrentItem()) {
            case 0: {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) actionBar.setTitle(activity.getString(R.string.menuhac_main));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) actionBar.setTitle(activity.getString(R.string.menuhac_visit));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) actionBar.setTitle(activity.getString(R.string.menuhac_bigQr));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.GONE);
                break;
            }
            default: {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) actionBar.setTitle(activity.getString(R.string.menuhac_main));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * Scroll progress and scroll state need no handling; only the final page selection updates the
     * screen.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public void onPageScrollStateChanged(int arg0) {}

}
