/*
 * onClick works on two Ref.BooleanRef flags shared with the owning screen: checkFlag decides
 * whether a stored login is tried, and loginFlag records that one was started. A relogin packs the
 * stored email and password as JSON into EscapeIntenData task 2, starts EscapeActivity and closes
 * the task's activities with finishAffinity. When no relogin starts, the working dialog shows
 * instead.
 */
package com.mivavia.inahac.Vaksinku;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import kotlin.jvm.internal.Ref;

import app.dialog.SessionStore;

import java.util.HashMap;

/**
 * Login button of the session-failed layout. With a stored email and password it logs in again
 * through EscapeActivity (task 2); otherwise it clears the session and shows the working dialog.
 * VaksinHistoryReloginListener and VaksinTestLabReloginListener are this one.
 */
public class VaksinListReloginListener implements View.OnClickListener {
    public final VaksinListActivity activity;
    public final Ref.BooleanRef checkFlag;
    public final Ref.BooleanRef loginFlag;

    @Override
    public final void onClick(View view) {
        // With checkFlag false, no session is read and the working dialog shows at once.
        if (this.checkFlag.element) {
            SessionStore session = this.activity.session;
            if (session != null) {
                String pass = session.getPass();
                // A missing session or password skips the relogin and leaves loginFlag as it was.
                if (pass != null) {
                    // Set before the activity starts so the check below skips the working dialog.
                    this.loginFlag.element = true;
                    HashMap map = new HashMap<>();
                    map.put("email", session.getEmail());
                    map.put("pass", pass);
                    Intent intent = new Intent(this.activity, EscapeActivity.class);
                    // The data is a Gson object of the two keys, for example {"email":…,"pass":…};
                    // HashMap gives no fixed key order.
                    intent.putExtra("taskdata",
                            new EscapeIntenData(Integer.valueOf(2), Integer.valueOf(0), new Gson().toJson(map)));
                    this.activity.startActivity(intent);
                    this.activity.finishAffinity();
                }
            }
            // loginFlag is shared and never reset here, so once any relogin has started the dialog
            // stays skipped.
            if (!this.loginFlag.element) {
                VaksinListActivity.showWorkingDialog(this.activity);
            }
        } else {
            VaksinListActivity.showWorkingDialog(this.activity);
        }
    }

    public VaksinListReloginListener(VaksinListActivity activity, Ref.BooleanRef checkFlag, Ref.BooleanRef loginFlag) {
        this.activity = activity;
        this.checkFlag = checkFlag;
        this.loginFlag = loginFlag;
    }
}
