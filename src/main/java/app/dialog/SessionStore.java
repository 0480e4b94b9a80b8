package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.context.ContextHolder;
import app.model.AppCredential;
import app.model.AppUser;

/**
 * The visitor's login session, kept in the "session" preferences: the session token with its
 * uuid, chipper and life, the account (id, scope, email, citizen, avatar), the stored password,
 * the hash token for the partner portals, and the draft of the card form. Callers also read and
 * write some keys directly through {@link #prefs} ("id", "avatar", "citizen", "pass", "recent",
 * "crawler", "loadtime").
 */
public final class SessionStore {
    /** How long a hash token counts as fresh after it was saved. */
    public static final long HASH_TOKEN_LIFE_MS = 60L * 60L * 1000L;

    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    /** Uses the application's context. */
    public SessionStore() {
        this(null);
    }

    /** Kotlin's default-argument call: with bit 1 of mask set the context is the application's. */
    public SessionStore(Context context, int mask) {
        this((mask & 1) != 0 ? null : context);
    }

    public SessionStore(Context context) {
        Context ctx = context != null ? context : ContextHolder.contextGetter.invoke();
        prefs = ctx.getSharedPreferences("session", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
    }

    /** Logged in while a session token is stored and the session was not marked logged out. */
    public boolean isLoggedIn() {
        return prefs.getBoolean("login", false) && !prefs.getString("token", "").isEmpty();
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("login", loggedIn).apply();
    }

    /** Notes that the server has just accepted the session. */
    public void touchStamp() {
        prefs.edit().putLong("time", System.currentTimeMillis()).apply();
    }

    /** After the server answered for the session: the login flag follows the stored token. */
    public void syncSession() {
        prefs.edit().putBoolean("login", !prefs.getString("token", "").isEmpty())
                .putLong("time", System.currentTimeMillis()).apply();
    }

    /**
     * The chipper header is the session uuid and the stamp time, Base64 encoded. It is made anew
     * when forced or when none is stored yet, and only while logged in.
     */
    public void maybeRefreshChipper(boolean force) {
        if (!isLoggedIn() || (!force && !prefs.getString("chipper", "").isEmpty())) return;
        long time = System.currentTimeMillis();
        String raw = prefs.getString("uuid", "") + ":" + time;
        String chipper = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        prefs.edit().putString("chipper", chipper).putLong("time", time).apply();
    }

    public void saveSession(String token, String uuid, Integer life, Integer id, Integer scope,
                            String email, Integer citizen, String avatar) {
        prefs.edit()
                .putString("token", token)
                .putString("uuid", uuid)
                .putInt("life", life != null ? life : 0)
                .putInt("id", id != null ? id : 0)
                .putInt("scope", scope != null ? scope : 0)
                .putString("email", email)
                .putInt("citizen", citizen != null ? citizen : 0)
                .putString("avatar", avatar)
                .putLong("time", System.currentTimeMillis())
                .putBoolean("login", token != null && !token.isEmpty())
                .apply();
        maybeRefreshChipper(true);
    }

    /**
     * Logs out: drops the session, the account, the stored password, the hash token and the
     * draft. The email stays, so the login screen can offer it again (without the password it
     * does not log in by itself).
     */
    public void clearSession() {
        prefs.edit().remove("token").remove("uuid").remove("chipper").remove("life").remove("id")
                .remove("scope").remove("pass").remove("citizen").remove("avatar").remove("time")
                .remove("login").remove("hashtoken").remove("hashtime").remove("data").apply();
    }

    /** Token, uuid and chipper of the session; "" for each one not stored. */
    public AppCredential getAuthInfo() {
        return new AppCredential(prefs.getString("token", ""), prefs.getString("uuid", ""),
                prefs.getString("chipper", ""));
    }

    public AppCredential loadAccount() {
        return getAuthInfo();
    }

    /** The account of the session, or null when no session is stored. */
    public AppUser getLoginData() {
        return isLoggedIn() ? getCitizenInfo() : null;
    }

    /** The account as stored; null when no account id is stored. */
    public AppUser getCitizenInfo() {
        if (!prefs.contains("id")) return null;
        return new AppUser(prefs.getInt("id", 0), prefs.getInt("citizen", 0), prefs.getInt("scope", 0),
                prefs.getString("email", null), prefs.getString("avatar", null),
                prefs.contains("time") ? prefs.getLong("time", 0L) : null);
    }

    public int getScope() {
        return prefs.getInt("scope", 0);
    }

    public String getEmail() {
        return prefs.getString("email", null);
    }

    public String getPass() {
        return prefs.getString("pass", null);
    }

    public void setPass(String pass) {
        prefs.edit().putString("pass", pass).apply();
    }

    /** The hash token for the partner portals; "" when none is stored. */
    public String getHashToken() {
        return prefs.getString("hashtoken", "");
    }

    public void saveHashToken(String token) {
        prefs.edit().putString("hashtoken", token).putLong("hashtime", System.currentTimeMillis()).apply();
    }

    /** True when no hash token time is stored or the token is older than HASH_TOKEN_LIFE_MS. */
    public boolean isTokenExpired() {
        long time = prefs.getLong("hashtime", 0L);
        return time == 0L || System.currentTimeMillis() - time > HASH_TOKEN_LIFE_MS;
    }

    /** The card form's draft (JSON), or null. */
    public String getData() {
        return prefs.getString("data", null);
    }

    public void setData(String data) {
        prefs.edit().putString("data", data).apply();
    }

    public void clearData() {
        prefs.edit().remove("data").apply();
    }
}
