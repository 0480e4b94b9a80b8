package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import java.util.UUID;

import app.context.ContextHolder;

/**
 * Facts about this install, kept in the "appmeta" preferences: the device uuid (made once and
 * kept), versionName, versionCode, installTime, isReported, the first-run flag and the app URL
 * set (JSON, its haclength and "appurltime", the time it was saved). The language lives under
 * "LANG" in the default preferences, where MyApplication reads and writes it too.
 */
public final class AppMeta {
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    public final SharedPreferences langPrefs;
    /** True until a language has been chosen. */
    public boolean isFirstRun;

    /** A null context means the application's. */
    public AppMeta(Context context) {
        Context ctx = context != null ? context : ContextHolder.contextGetter.invoke();
        prefs = ctx.getSharedPreferences("appmeta", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
        preferences = prefs;
        langPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("uuid")) editor.putString("uuid", UUID.randomUUID().toString());
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            editor.putString("versionName", info.versionName).putInt("versionCode", info.versionCode);
            if (!prefs.contains("installTime")) editor.putLong("installTime", info.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            if (!prefs.contains("installTime")) editor.putLong("installTime", System.currentTimeMillis());
        }
        editor.apply();
        isFirstRun = prefs.getBoolean("firstrun", true);
    }

    /** The chosen language code ("in" or "en"); "in" until one is chosen. */
    public String getLang() {
        return langPrefs.getString("LANG", "in");
    }

    public String getLangCode() {
        return getLang();
    }

    public String load() {
        return getLang();
    }

    /** Stores the language; from then on the app no longer counts as on its first run. */
    public void setLang(String lang) {
        langPrefs.edit().putString("LANG", lang).apply();
        prefs.edit().putBoolean("firstrun", false).apply();
        isFirstRun = false;
    }

    /** The language part of the app's web pages (the manual). */
    public String getUrlSuffix() {
        return getLang();
    }

    public int getVersionCode() {
        return prefs.getInt("versionCode", 0);
    }

    /** The app URL set as saved JSON, or null. */
    public String getAppUrl() {
        return prefs.getString("appurl", null);
    }

    public void saveAppUrl(String json, int haclength) {
        prefs.edit().putString("appurl", json).putInt("haclength", haclength)
                .putLong("appurltime", System.currentTimeMillis()).apply();
    }
}
