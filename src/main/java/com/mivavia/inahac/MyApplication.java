/*
 * Sets up the process once: MultiDex on attach, then EmojiCompat with the bundled font, static
 * context getters, the stored language and a Timber tree in onCreate. Other screens reach it
 * through Companion.getInstance(). saveLanguage updates the in-memory language and the "LANG"
 * preference together.
 */
package com.mivavia.inahac;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDex;
import androidx.preference.PreferenceManager;

import app.context.ContextHolder;
import app.splash.LogTree;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class MyApplication extends Application {
    public static Function0<? extends Context> contextProvider;
    public static final Companion Companion = new Companion();
    /**
     * Starts as a bare object attached to no Context until onCreate replaces it with the real
     * application.
     */
    public static MyApplication instance = new MyApplication();
    /**
     * Defaults to "in" until onCreate reads the stored value.
     */
    public String language = "in";

    public final String getLanguage() {
        return language;
    }

    public final void saveLanguage(String langs) {
        language = langs;
        // apply writes in the background; the language field is already updated for readers.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("LANG", language);
        editor.apply();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed during attachBaseContext, before classes from secondary dex
        // files load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EmojiCompat.Config config = new BundledEmojiCompatConfig(this);
        // With replaceAll, EmojiCompat draws every emoji with the bundled font, not only the ones
        // the system lacks.
        config.setReplaceAll(true);
        config.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_DEFAULT);
        EmojiCompat.init(config);

        contextProvider = () -> this;
        ContextHolder.contextGetter = () -> this;

        instance = this;
        // The stored "LANG" falls back to "in", and the null check also covers a stored null.
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("LANG", "in");
        language = string == null ? "in" : string;

        Timber.plant(new LogTree());
    }

    public static MyApplication getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        /**
         * The lock is on the Companion object and the method only reads the shared field.
         */
        public final synchronized MyApplication getInstance() {
            return MyApplication.instance;
        }
    }
}
