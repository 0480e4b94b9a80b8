/*
 * Tests SessionStore and AppMeta against the app's stored preferences. A second store built from a
 * null context reads what the first one saved, so the data lives in shared storage rather than in
 * the instance. The hash-token test winds the stored time back past HASH_TOKEN_LIFE_MS to force
 * expiry.
 */
package com.mivavia.inahac.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.model.AppCredential;

/** Session handling: what a login stores, what logging out drops, and the hash token's expiry. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginIsStoredForEveryReaderAndLogoutKeepsOnlyTheEmail() {
        SessionStore store = new SessionStore(app);
        assertFalse(store.isLoggedIn());
        AppCredential none = store.getAuthInfo();
        assertSame("", none.token);
        assertSame("", none.uuid);

        store.setPass("secret");
        store.saveSession("tok", "u-1", 3600, 42, 2, "a@b.c", 1, "https://img.example/a");
        // Built from a null context and 1, this store still sees the login, so the login does not
        // live in the first store's own fields.
        SessionStore other = new SessionStore(null, 1);
        assertTrue(other.isLoggedIn());
        // prefs and sharedPreferences are one object.
        assertSame(other.prefs, other.sharedPreferences);
        assertEquals(42, other.prefs.getInt("id", 0));
        assertEquals("https://img.example/a", other.prefs.getString("avatar", null));
        assertEquals("tok", other.getAuthInfo().token);
        // The password set before saveSession leaves a non-empty chipper.
        assertFalse(other.getAuthInfo().chipper.isEmpty());
        assertEquals(2, other.getCitizenInfo().scope);

        // Clearing through other is seen by store: the login, citizen info and password are gone,
        // while the email stays.
        other.clearSession();
        assertFalse(store.isLoggedIn());
        assertNull(store.getCitizenInfo());
        assertNull(store.getPass());
        assertEquals("a@b.c", store.getEmail());
    }

    @Test
    public void hashTokenIsExpiredWhenMissingOrOld() {
        SessionStore store = new SessionStore(app);
        assertEquals("", store.getHashToken());
        assertTrue(store.isTokenExpired());
        store.saveHashToken("h1");
        assertFalse(store.isTokenExpired());
        // The stored time becomes now minus HASH_TOKEN_LIFE_MS minus 1, so the token's age exceeds
        // its lifetime by at least 1 ms.
        store.prefs.edit().putLong("hashtime", System.currentTimeMillis() - SessionStore.HASH_TOKEN_LIFE_MS - 1).apply();
        assertTrue(store.isTokenExpired());
    }

    @Test
    public void appMetaKeepsItsUuidAndLeavesFirstRunOnceALanguageIsChosen() {
        AppMeta meta = new AppMeta(app);
        String uuid = meta.prefs.getString("uuid", null);
        assertNotNull(uuid);
        assertTrue(meta.isFirstRun);
        meta.setLang("en");
        AppMeta again = new AppMeta(app);
        // The uuid is made once and kept, so a second AppMeta reads the same value.
        assertEquals(uuid, again.preferences.getString("uuid", null));
        // Choosing a language ends the first run for every later instance.
        assertFalse(again.isFirstRun);
        assertEquals("en", again.getLang());
    }
}
