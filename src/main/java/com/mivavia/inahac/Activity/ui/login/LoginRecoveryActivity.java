/*
 * Runs the PIN step of password recovery for the e-mail address passed in the launching intent. A
 * 4-digit PIN from the form is posted as JSON with that e-mail to a PIN-validation endpoint, and a
 * PasswordUpdateHandler gets this activity and the loading dialog. The e-mail and appFunc fields
 * stay on the activity because NewPasswordSubmitListener reads both later. A second back press
 * within two seconds of the first, or onValue(1), leaves through EscapeActivity. Views are looked
 * up through a per-activity id cache.
 */
package com.mivavia.inahac.Activity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.locale.LocaleActivity;
import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.network.api.AppUrlClient;
import app.login.listeners.NonDraggableAppBarBehavior;
import app.login.listeners.PasswordUpdateHandler;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class LoginRecoveryActivity extends LocaleActivity implements IntListener {

    public static final int REQUEST_NONE = 0;
    /**
     * Epoch millis of the last back press that showed the exit toast. At 0, the first press always
     * shows the toast, because the elapsed time is far above 2000.
     */
    public long lastBackPressTime = 0;
    public AppMeta session;
    public AppFunc appFunc;
    /**
     * Starts as the empty string, so the request bodies carry "" when the intent has no "email"
     * extra. NewPasswordSubmitListener reads it for the new-password request.
     */
    public String email = "";

    /**
     * CLEAR_TOP plus NEW_TASK brings MentenActivity up over the stack, and finish() removes this
     * screen so back cannot return to it.
     */
    public static final void openMainMenu(LoginRecoveryActivity activity) {
        Intent intent = new Intent(activity, MentenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The escape screen gets an EscapeIntenData(0, 0, null) under the "taskdata" key, and this
     * activity finishes so it is not left behind it.
     */
    public final void openEscape(){

        Intent intent = new Intent(this, EscapeActivity.class);
        intent.putExtra("taskdata", new EscapeIntenData(0,0, null));
        startActivity(intent);
        finish();
    }

    /**
     * The new-password sheet was cancelled: the PIN button hidden on 202 shows again.
     */
    public final void onUpdatePassCancel() {
        _$_findCachedViewById(R.id.btn_submit_pin).setVisibility(View.VISIBLE);
    }

    /**
     * Holds the id-to-view cache and is created lazily on the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onValue(final int value) {
        // Only the value 1 leaves the screen; any other value is ignored.
        if (value == 1) {
            openEscape();
        }

    }

    @Override
    public void onBackPressed() {
        // Example: last = 0, a press at 10000 gives 10000 > 2000, so the toast shows and last
        // becomes 10000. A press at 11500 gives 1500, so the screen escapes. A gap of exactly 2000
        // also counts as the second press.
        if(System.currentTimeMillis() - lastBackPressTime > 2000){
            Toast.makeText(this, getString(R.string.press_again_to_exitregister), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();

            return;
        }

        openEscape();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView, so the layout inflates with that locale's
        // resources.
        applyLocale(MyApplication.Companion.getInstance().language);
        if(this.session == null) this.session = new AppMeta(LoginRecoveryActivity.this);
        if (this.session != null) this.session.getLang();
        setContentView(R.layout.activity_login_recovery);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        LinearLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.appBarLayout);
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            // The cast requires the app bar's parent to be a CoordinatorLayout; any other parent
            // throws ClassCastException here.
            CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) layoutParams;
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            // The drag callback is attached to a fresh Behavior that replaces the app bar's
            // default one.
            behavior.setDragCallback(new NonDraggableAppBarBehavior());
            coordinatorParams.setBehavior(behavior);
        }

        if (this.session == null) {
            this.session = new AppMeta(LoginRecoveryActivity.this);
        }

        new SessionStore(LoginRecoveryActivity.this);
        appFunc = new AppFunc(this);
        // The field is replaced only when the extra exists; otherwise it keeps "".
        if (getIntent().getStringExtra("email") != null)
            email = getIntent().getStringExtra("email");


        ((CustomNexaButton) _$_findCachedViewById(R.id.btn_submit_pin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextInputEditText usePin = (TextInputEditText) _$_findCachedViewById(R.id.usePin);
                // The text is trimmed first, so " 1234 " passes. A null getText() becomes the
                // string "null", which fails the length check.
                String userpin = StringsKt.trim(String.valueOf(usePin.getText())).toString();
                // Length is checked before digits: "123" fails here, and "12a4" fails the digit
                // check. Both cases show the same message.
                if (userpin.length() != 4) {
                    // Without appFunc the click just returns, and no message is shown.
                    if (appFunc == null) return;
                    AppFunc.showUserMsg(appFunc, getString(R.string.login_validate_msg_errpin), null, 2);
                } else if (!TextUtils.isDigitsOnly(userpin)) {
                    if (appFunc == null) return;
                    AppFunc.showUserMsg(appFunc, getString(R.string.login_validate_msg_errpin), null, 2);
                } else {
                    LoadingDialog progress = new LoadingDialog();
                    // The dialog is shown before the request and is passed to the handler together
                    // with this activity.
                    progress.show(LoginRecoveryActivity.this, true, null, LoginRecoveryActivity.this.getResources().getString(R.string.app_working), false, null);


                    HashMap<String, String> pinData = new HashMap<>();
                    pinData.put("email", email);
                    pinData.put("pin", userpin);

                    AppUrlClient client = new AppUrlClient();

                    String json = new Gson().toJson(pinData);
                    PasswordUpdateHandler recall = new PasswordUpdateHandler(LoginRecoveryActivity.this, progress);


                    client.sendRequest("https://api.health-app.example/root/validatepinresetemail", json, recall);
                }
            }
        });

    }


    // Looks each view up once and keeps it cached by id.
    public View _$_findCachedViewById(int id) {
        // A missing id gives null, which is stored as null, so the next get misses again and
        // findViewById repeats for that id.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }

}
