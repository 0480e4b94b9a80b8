/*
 * Handles the re-login button on TestLabActivity. When checkFlag is set and the activity's session
 * holds a stored password, it sets loginFlag, packs the email and password as JSON into an
 * EscapeIntenData under the "taskdata" extra, starts EscapeActivity and closes the task's
 * activities. When checkFlag is clear or there is no password, it calls
 * TestLabActivity.showWorkingDialog instead. Both flags are references passed in by the creator,
 * so the value of loginFlag stays visible outside this listener.
 */
package com.mivavia.inahac.Obdetec;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import kotlin.jvm.internal.Ref;

import app.dialog.SessionStore;

import java.util.HashMap;

public final class TestLabReloginListener implements View.OnClickListener {
    public final TestLabActivity activity;
    public final Ref.BooleanRef checkFlag;
    public final Ref.BooleanRef loginFlag;

    @Override
    public final void onClick(View view) {
        if (this.checkFlag.element) {
            SessionStore session = this.activity.userSession;
            if (session != null) {
                String pass = session.getPass();
                if (pass != null) {
                    // Setting this before the launch makes the check further down skip the working
                    // dialog for this click.
                    this.loginFlag.element = true;
                    HashMap map = new HashMap<>();
                    SessionStore currentSession = this.activity.userSession;
                    // The session is read again here, and a null session puts a null email into
                    // the JSON.
                    map.put("email", currentSession != null ? currentSession.getEmail() : null);
                    map.put("pass", pass);
                    Intent intent = new Intent(this.activity, EscapeActivity.class);
                    intent.putExtra("taskdata",
                            new EscapeIntenData(Integer.valueOf(2), Integer.valueOf(0), new Gson().toJson(map)));
                    this.activity.startActivity(intent);
                    // finishAffinity closes this activity and those below it in the same task, so
                    // Back cannot return to the list.
                    this.activity.finishAffinity();
                }
            }

            // This is reached when there is no session or no stored password, unless loginFlag is
            // already true.
            if (!this.loginFlag.element) {
                TestLabActivity.showWorkingDialog(this.activity);
            }
        } else {
            TestLabActivity.showWorkingDialog(this.activity);
        }
    }

    public TestLabReloginListener(TestLabActivity activity, Ref.BooleanRef checkFlag, Ref.BooleanRef loginFlag) {
        this.activity = activity;
        this.checkFlag = checkFlag;
        this.loginFlag = loginFlag;
    }
}
