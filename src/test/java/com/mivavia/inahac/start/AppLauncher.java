/*
 * Walks through the app's start the way a user would see it and prints each screen instead of
 * asserting anything. It runs only when the "launch" property is set. The first start goes splash,
 * then the language screen, then a tap on the chosen language and the screen after it. A second
 * start then prints the resulting screen and selects each bottom tab after the first one. Flow
 * finds and starts each screen the app asks for. show idles the looper and prints the title bar,
 * then walk prints the visible view tree. The finally block clears the property and stops the
 * server even when a step fails.
 */
package com.mivavia.inahac.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivavia.inahac.R;
import com.mivavia.inahac.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The app's start as a user sees it: the host's part only. Runs when -Dlaunch is set (see the
 * README, "Start the app"); otherwise it returns at once. It starts the server stand-in, starts
 * SplashActivity, then starts each screen the app asks for and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Without -Dlaunch the test passes at once without starting anything.
        if (System.getProperty("launch") == null) return;
        StandInServer server = StandInServer.start(0);
        System.setProperty("server", server.base());
        try {
            System.out.println("### first start (server stand-in at " + server.base() + ")");
            Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            screen = show(next());
            // The value "en" picks English; any other value, for example "id", picks Bahasa
            // Indonesia.
            String pick = "en".equals(System.getProperty("launch")) ? "English" : "Bahasa Indonesia";
            System.out.println(">>> tap \"" + pick + "\"");
            screen.findViewById("English".equals(pick) ? R.id.cvEnglish : R.id.cvIndonesia).performClick();
            show(next());
            System.out.println("### later start");
            // The language stored by the tap above changes which screen this second splash starts.
            show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            screen = show(next());
            BottomNavigationView tabs = screen.findViewById(R.id.mainNavigation);
            // Tab 0 is already shown, so the loop starts at 1. A screen without
            // R.id.mainNavigation has a null tabs and skips the loop.
            for (int i = 1; tabs != null && i < tabs.getMenu().size(); i++) {
                System.out.println(">>> tap tab \"" + tabs.getMenu().getItem(i).getTitle() + "\"");
                tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
                // Idling lets the selected tab's page attach before it is printed.
                Flow.idle();
                show(screen);
            }
        } finally {
            System.clearProperty("server");
            server.stop();
        }
    }

    /** Waits (after the splash's 2 s) for the screen the app starts next and starts it. */
    private static Activity next() {
        Intent intent = Flow.nextStarted();
        // Flow.nextStarted returns null after 10 s without a new screen, and that case is turned
        // into a clear failure here.
        if (intent == null) throw new AssertionError("the app started no further screen");
        return Flow.start(intent);
    }

    private static Activity show(Activity a) {
        Flow.idle();
        // A title is printed only for an AppCompatActivity whose support action bar exists and is
        // showing. Every other case prints "(no title bar)".
        String title = a instanceof AppCompatActivity && ((AppCompatActivity) a).getSupportActionBar() != null
                && ((AppCompatActivity) a).getSupportActionBar().isShowing()
                ? String.valueOf(((AppCompatActivity) a).getSupportActionBar().getTitle()) : "(no title bar)";
        System.out.println("=== " + a.getClass().getSimpleName() + " | title: " + title);
        walk(a, a.getWindow().getDecorView(), "  ");
        return a;
    }

    private static void walk(Activity a, View v, String indent) {
        // Invisible views are skipped together with their children, and so is the action bar
        // container, whose title has already been printed.
        if (v.getVisibility() != View.VISIBLE || v.getClass().getSimpleName().equals("ActionBarContainer")) return;
        // The order of the checks matters. EditText and Button both extend TextView, so they must
        // be tested before TextView. The navigation bar and the pager must be tested before the
        // generic ViewGroup branch.
        if (v instanceof BottomNavigationView) {
            BottomNavigationView nav = (BottomNavigationView) v;
            StringBuilder sb = new StringBuilder(indent + "tabs:");
            for (int i = 0; i < nav.getMenu().size(); i++)
                sb.append(" [").append(nav.getMenu().getItem(i).getTitle())
                        .append(nav.getMenu().getItem(i).isChecked() ? "*" : "").append("]");
            System.out.println(sb);
        } else if (v instanceof ViewPager && a instanceof FragmentActivity) {
            ViewPager pager = (ViewPager) v;
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". Only
            // the current page is walked, so pages kept off screen are never printed.
            Fragment page = ((FragmentActivity) a).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
            System.out.println(indent + "page " + pager.getCurrentItem() + (page != null ? " (" + page.getClass().getSimpleName() + ")" : ""));
            if (page != null && page.getView() != null) walk(a, page.getView(), indent + "  ");
        } else if (v instanceof EditText) {
            System.out.println(indent + "field: " + ((EditText) v).getHint());
        } else if (v instanceof Button) {
            System.out.println(indent + "button: " + ((Button) v).getText());
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println(indent + "text: " + t);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // A clickable group that contains any text is printed as a single "tap:" line and is
            // not descended into.
            boolean row = v.hasOnClickListeners() && texts(g).length() > 0;
            if (row) System.out.println(indent + "tap: " + texts(g));
            else for (int i = 0; i < g.getChildCount(); i++) walk(a, g.getChildAt(i), indent);
        }
    }

    /**
     * Collects the visible texts under a view and joins them with " / ". For example, children
     * showing "Passport", an empty text and "Scan" give "Passport / Scan".
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return String.valueOf(((TextView) v).getText()).trim();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) sb.append(sb.length() > 0 ? " / " : "").append(t);
            }
        return sb.toString();
    }
}
