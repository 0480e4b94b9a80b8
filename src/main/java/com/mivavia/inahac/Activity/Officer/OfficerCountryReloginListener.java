/*
 * Click handler that re-logs an OfficerCountryActivity session. If isSetPrefence is set and the
 * host's session store holds a password, it sends the stored email and password as JSON to
 * EscapeActivity in EscapeIntenData(2, 0, json), sets mRun and calls finishAffinity. In every
 * other case it calls OfficerCountryActivity.showLoginDelayed, which clears the session and leaves
 * after a second.
 */
package com.mivavia.inahac.Activity.Officer;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import kotlin.jvm.internal.Ref;

import app.dialog.SessionStore;

import java.util.HashMap;
import java.util.Map;

public final class OfficerCountryReloginListener implements View.OnClickListener {
    public final OfficerCountryActivity this$0;
    /**
     * Read only on click; true means the creator found an email in the session store.
     */
    public final Ref.BooleanRef $isSetPrefence;
    /**
     * Becomes true once a relogin has started so the fallback is skipped; the Ref is shared with
     * the code that built this listener.
     */
    public final Ref.BooleanRef $mRun;

    public OfficerCountryReloginListener(OfficerCountryActivity officerCountryActivity, Ref.BooleanRef pVar, Ref.BooleanRef pVar2) {
        this.this$0 = officerCountryActivity;
        this.$isSetPrefence = pVar;
        this.$mRun = pVar2;
    }

    // Signs in again with the stored credentials, otherwise clears the session
    @Override
    public final void onClick(View view) {
        if (this.$isSetPrefence.element) {
            SessionStore sessionStore = this.this$0.sessionManager;
            if (sessionStore != null) {
                String pass = sessionStore.getPass();
                if (pass != null) {
                    this.$mRun.element = true;
                    Map map = new HashMap();
                    SessionStore sessionStore2 = this.this$0.sessionManager;
                    map.put("email", sessionStore2 != null ? sessionStore2.getEmail() : null);
                    map.put("pass", pass);
                    Intent intent = new Intent(this.this$0, EscapeActivity.class);
                    intent.putExtra("taskdata", new EscapeIntenData(2, 0, new Gson().toJson(map)));
                    this.this$0.startActivity(intent);
                    // finishAffinity closes the host and the activities below it in its task.
                    this.this$0.finishAffinity();
                }
            }
            if (this.$mRun.element) {
                return;
            }
            OfficerCountryActivity.showLoginDelayed(this.this$0);
            return;
        }
        OfficerCountryActivity.showLoginDelayed(this.this$0);
    }
}
