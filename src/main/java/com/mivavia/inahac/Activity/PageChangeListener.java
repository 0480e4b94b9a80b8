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

import d0.b.c.a;

import app.adapter.HacPagerAdapter;

/**
 * Keeps the bottom navigation, title and print button in step with the pager's page.
 */
public final class PageChangeListener implements ViewPager.i {
    public final ViewPager pager;
    public final ViewHacActivity activity;

    public PageChangeListener(ViewPager pager, ViewHacActivity activity) {
        this.pager = pager;
        this.activity = activity;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void c(int position) {
        // The fragment is found by the tag the adapter stored for this position. A missing
        // adapter, tag or fragment skips the Z call.
        HacPagerAdapter adapter = activity.pagerAdapter;
        String tag;
        Fragment fragmentToShow;
        if (adapter != null && (tag = adapter.tags.get(position)) != null) {
            fragmentToShow = adapter.fragmentManager.H(tag);
        } else {
            fragmentToShow = null;
        }
        if (fragmentToShow != null) {
            fragmentToShow.Z();
        }
        BottomNavigationView bottomNav = activity.bottomNav;
        // Checks the menu item at the page index, so menu order must equal page order.
        if (bottomNav != null) {
            Menu menu = bottomNav.getMenu();
            if (menu != null) {
                MenuItem item = menu.getItem(position);
                if (item != null) {
                    item.setChecked(true);
                }
            }
        }

        // The activity keeps the item for this position, or null when the navigation bar or menu
        // is missing.
        MenuItem selected = null;
        BottomNavigationView bnv = activity.bottomNav;
        if (bnv != null) {
            Menu menu = bnv.getMenu();
            if (menu != null) {
                selected = menu.getItem(position);
            }
        }
        activity.selectedMenuItem = selected;
        // Titles follow the pager's current item. Page 2 hides the print button, and every other
        // page, unknown ones included, shows it.
        switch (pager.getCurrentItem()) {
            case 0: {
                a actionBar = activity.x();
                if (actionBar != null) actionBar.s(activity.getString(R.string.menuhac_main));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                a actionBar = activity.x();
                if (actionBar != null) actionBar.s(activity.getString(R.string.menuhac_visit));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                a actionBar = activity.x();
                if (actionBar != null) actionBar.s(activity.getString(R.string.menuhac_bigQr));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.GONE);
                break;
            }
            default: {
                a actionBar = activity.x();
                if (actionBar != null) actionBar.s(activity.getString(R.string.menuhac_main));
                FloatingActionButton fab = activity.printFab;
                if (fab != null) fab.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * These two callbacks do nothing.
     */
    @Override
    public void a(int arg0, float arg1, int arg2) {}

    @Override
    public void b(int arg0) {}

}
