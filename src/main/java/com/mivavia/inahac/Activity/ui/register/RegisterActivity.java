/*
 * Runs the first registration step: an e-mail and two password fields, validated live through a
 * RegisterViewModel form state. An observer turns each new state into the register button's
 * enabled flag and field errors. Pressing register checks only the e-mail again, lowercases and
 * trims it, and posts it to "root/isemail" through RestClient with a RegisterSubmitHandler. The
 * submitting flag stops repeat posts, and a progress bar takes the button's place. When the
 * session has no app URL, one is fetched on create. Going back twice, or tapping the login button,
 * moves to LoginActivity after a one-second delay.
 */
package com.mivavia.inahac.Activity.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.context.AppUtils;
import app.font.install.WilayahDbHelper;
import app.locale.LocaleActivity;
import app.dialog.AppMeta;
import app.dialog.LoadingDialog;
import app.network.api.AppUrlClient;
import app.network.api.HostSetting;
import app.network.api.RestClient;
import app.register.form.EditTextWatcher;
import app.register.form.HacUrlHandler;
import app.register.form.RegisterFormState;
import app.register.form.RegisterSubmitHandler;
import app.register.form.RegisterViewModel;

import java.util.HashMap;
import java.util.Locale;

public final class RegisterActivity extends LocaleActivity {

    public static final int REQUEST_NONE = 0;
    /**
     * Epoch millis of the last back press that showed the toast; 0 makes the first press always
     * show it.
     */
    public long lastBackPressTime = 0;
    public AppMeta session;
    public AppFunc appFunc;
    public RegisterViewModel registerViewModel;
    /**
     * Set true before the e-mail post, so later clicks send nothing while it stays true.
     */
    public boolean submitting = false;


    public final void navigateToLogin() {
        // The dialog shows the return-to-login hint during the one-second delay before the switch.
        final LoadingDialog premprogress = new LoadingDialog();
        premprogress.show(RegisterActivity.this, true, null, RegisterActivity.this.getResources().getString(R.string.register_escLogin_hint), false, null);
        final Intent openLogin = new Intent(RegisterActivity.this, LoginActivity.class);
        openLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // After one second the dialog is dismissed, LoginActivity starts with CLEAR_TOP and
        // NEW_TASK, and this activity finishes.
        AppUtils.Companion.makedelaySecond(1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                premprogress.dismiss();
                startActivity(openLogin);
                // Still must end activity.
                finish();
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * CLEAR_TOP plus NEW_TASK opens MentenActivity, and finish() removes this screen from the back
     * stack.
     */
    public static final void openMainMenu(RegisterActivity activity) {
        Intent intent = new Intent(activity, MentenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Shows the progress bar and removes the register button from the layout, so it cannot be
     * pressed while the request runs.
     */
    public final void showProgress() {
        ProgressBar bar = (ProgressBar) _$_findCachedViewById(R.id.registerprogressBar);
        bar.setVisibility(View.VISIBLE);
        Button button = (Button) _$_findCachedViewById(R.id.btn_register);
        button.setVisibility(View.GONE);
    }

    /**
     * Reverses showProgress. It is static and takes the activity, so code holding only a reference
     * can call it.
     */
    public static final void hideProgress(RegisterActivity activity) {
        ProgressBar bar = (ProgressBar) activity._$_findCachedViewById(R.id.registerprogressBar);
        bar.setVisibility(View.GONE);
        Button button = (Button) activity._$_findCachedViewById(R.id.btn_register);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Reads all three fields and publishes exactly one RegisterFormState. The first failing check
     * wins, so each state carries at most one error.
     */
    public static final void validateInputs(RegisterActivity activity) {
        RegisterViewModel viewModel = activity.registerViewModel;
        AppCompatEditText emailText = (CustomEditTextRegularTextInput) activity._$_findCachedViewById(R.id.user_email);
        String email = String.valueOf(emailText.getText());
        AppCompatEditText pass1Text = (CustomEditTextRegularTextInput) activity._$_findCachedViewById(R.id.user_pass1);
        String password1 = String.valueOf(pass1Text.getText());
        AppCompatEditText pass2Text = (CustomEditTextRegularTextInput) activity._$_findCachedViewById(R.id.user_pass2);
        String password2 = String.valueOf(pass2Text.getText());
        // Input with '@' must match the e-mail pattern; anything else only has to be non-blank.
        boolean emailValid = false;
        // Example: "bob" has no '@' and is not blank, so it is valid. "bob@" has '@' but fails the
        // pattern, so it is invalid. "   " is blank, so it is invalid.
        if (StringsKt.contains(email, '@', false)) {
            emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } else if (!StringsKt.isBlank(email)) {
            emailValid = true;
        }
        if (!emailValid) {
            viewModel.formState.setValue(new RegisterFormState(Integer.valueOf(R.string.invalid_email), null, null, false, 14));
        } else if (!viewModel.isPasswordValid(password1)) {
            viewModel.formState.setValue(new RegisterFormState(null, Integer.valueOf(R.string.invalid_password), null, false, 13));
        } else if (!viewModel.isPasswordValid(password2)) {
            viewModel.formState.setValue(new RegisterFormState(null, null, Integer.valueOf(R.string.invalid_password), false, 11));
        } else if (!Intrinsics.areEqual(password1, password2)) {
            viewModel.formState.setValue(new RegisterFormState(null, null, Integer.valueOf(R.string.invalid_passwordre), false, 11));
        } else {
            // Only this state has isDataValid true, so only it lets the observer enable the
            // register button.
            viewModel.formState.setValue(new RegisterFormState(null, null, null, true, 7));
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(RegisterActivity.this, getString(R.string.press_again_to_exitregister), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();

            return;
        }

        navigateToLogin();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before the layout inflates, so resources resolve in that language.
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_register);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        if (this.session == null) this.session = new AppMeta(RegisterActivity.this);
        appFunc = new AppFunc(this);
        // A null session or a null or empty URL both count as missing and trigger the fetch.
        String appurl = this.session != null ? this.session.getAppUrl() : null;
        boolean missingUrl = false;
        if (appurl == null || appurl.length() == 0) {
            missingUrl = true;
        }
        if (missingUrl) {
            AppUrlClient client = new AppUrlClient();
            // The fetch result goes to HacUrlHandler, which is given this activity.
            client.fetchAppUrl(new HacUrlHandler(RegisterActivity.this));
        }
        new WilayahDbHelper(this);
        RegisterViewModel viewModel = new RegisterViewModel();
        this.registerViewModel = viewModel;
        // The observer runs on the main thread while this activity's lifecycle is at least
        // started.
        viewModel.formStateLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                RegisterFormState validationForm = (RegisterFormState) value;
                if (validationForm != null) {
                    Button registerPostButton = (Button) _$_findCachedViewById(R.id.btn_register);
                    // The button follows isDataValid on every state, so any failing check disables
                    // it again.
                    registerPostButton.setEnabled(validationForm.isDataValid);
                    // Only non-null errors are applied. A null field leaves whatever error that
                    // input already shows.
                    if (validationForm.emailError != null) {
                        EditText emailText = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_email);
                        emailText.setError(getString(validationForm.emailError.intValue()));
                    }

                    if (validationForm.passwordError != null) {
                        EditText pass1Text = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_pass1);
                        pass1Text.setError(getString(validationForm.passwordError.intValue()));
                    }

                    if (validationForm.passwordError2 != null) {
                        EditText pass2Text = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_pass2);
                        pass2Text.setError(getString(validationForm.passwordError2.intValue()));
                    }
                }
            }

        });
        EditText usrpass1EditText = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_pass1);
        // The first password field checks only itself; the second field rechecks the whole form,
        // including the match.
        PasswordChecker onTextChanged = new PasswordChecker(1, this);

        usrpass1EditText.addTextChangedListener(new EditTextWatcher(onTextChanged));
        EditText usrpass2EditText = (CustomEditTextRegularTextInput) this._$_findCachedViewById(R.id.user_pass2);
        PasswordChecker onTextChanged2 = new PasswordChecker(0, this);
        usrpass2EditText.addTextChangedListener(new EditTextWatcher(onTextChanged2));

        usrpass2EditText.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Action id 6 is EditorInfo.IME_ACTION_DONE. Returning false leaves the event
                // unconsumed, so the default Done handling still runs.
                if (actionId == 6) validateInputs(RegisterActivity.this);

                return false;
            }
        });
        ((Button) _$_findCachedViewById(R.id.btn_register)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AppCompatEditText emailText = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_email);
                String email = String.valueOf(emailText.getText());
                Locale locale = Locale.getDefault();
                String lowered = email.toLowerCase(locale);
                String lowermail = StringsKt.trim(lowered).toString();

                // Empty input, input without '@' and input that fails the pattern all get the same
                // error. Only the e-mail is checked here; the password fields are not read.
                if (Intrinsics.areEqual(lowermail, "")) {
                    EditText emailInput = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_email);
                    emailInput.setError(getString(R.string.invalid_email));
                } else if (!StringsKt.contains(lowermail, '@', false)) {
                    EditText emailInput = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_email);
                    emailInput.setError(getString(R.string.invalid_email));
                } else if (android.util.Patterns.EMAIL_ADDRESS.matcher(lowermail).matches()) {
                    // A valid e-mail posts once; while submitting is true the click does nothing.
                    if (!submitting) {
                        submitting = true;
                        HashMap<String, String> strMap = new HashMap<>();
                        strMap.put("email", lowermail);
                        // The progress bar replaces the button before the request starts.
                        showProgress();
                        RestClient restApi = RestClient.EMPTY;

                        String json = (new Gson()).toJson(strMap);
                        RegisterSubmitHandler recall = new RegisterSubmitHandler(RegisterActivity.this);
                        // The body is a JSON object with the single key email, sent to a relative
                        // path.
                        RestClient.postRest("root/isemail", json, recall);
                    }
                } else {
                    EditText emailInput = (CustomEditTextRegularTextInput) _$_findCachedViewById(R.id.user_email);
                    emailInput.setError(getString(R.string.invalid_email));
                }
            }
        });

        ((TextView) _$_findCachedViewById(R.id.btn_terms)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent agreementIntent = new Intent(RegisterActivity.this, WebViewActivity.class);
                // Opens the agreement in WebViewActivity under the "urldata" key. The page address
                // is passed through HostSetting.resolve first.
                agreementIntent.putExtra("urldata", new AppUrlData("App Agreement", HostSetting.resolve("https://www.health-app.example/agree"), null));
                startActivity(agreementIntent);
            }
        });

        ((Button) _$_findCachedViewById(R.id.btn_loginnow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                navigateToLogin();
            }
        });

    }

    /**
     * Holds the id-to-view cache and is created lazily on the first lookup.
     */
    public HashMap _$_findViewCache;

    // Looks each view up once and keeps it cached by id.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // Null results are stored too, so an id with no view is looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction, session and appFunc are null, so any later callback that reads them
        // gets null.
        this.session = null;
        this.appFunc = null;

    }
}
