package app.register.form;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;

import app.model.RestData;
import app.network.api.AppUrlClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the reply to the e-mail check. Only when the e-mail is free is the actual registration
 * request sent.
 */
public final class RegisterSubmitHandler extends Lambda implements Function2<Integer, RestData, Unit> {
    public RegisterSubmitHandler(RegisterActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final RegisterActivity activity;

    @Override
    public Unit invoke(Integer httpCode, RestData response) {
        int code = httpCode;
        RestData result = response;

        // 503 and 405 lead to the same server-error screen. Every path hides the loader before
        // doing anything else.
        switch (code) {
            case 503:
            case 405: {
                RegisterActivity.hideLoading(activity);
                RegisterActivity.showServerError(activity);
                break;
            }
            default: {
                RegisterActivity.hideLoading(activity);
                // A null reply or null datas ends here, with only the loader hidden.
                if (result != null) {
                    Object objic = result.getDatas();
                    if (objic != null) {
                        // the server answers "true" when the e-mail is already taken
                        if (f0.u.g_2.c(objic.toString(), "true", false, 2)) {
                            EditText email = (CustomEditTextRegularTextInput) activity.findCachedView(R.id.user_email);
                            email.setError(activity.getString(R.string.invalid_email2));
                            activity.isSubmitting = false;
                            break;
                        } else {

                            RegisterActivity state = activity;
                            state.isSubmitting = false;
                            // The e-mail is lower-cased with the device locale before sending, so
                            // locale case rules apply to it.
                            Map<String, String> regmap = new HashMap<>();
                            AppCompatEditText enemail = (CustomEditTextRegularTextInput) state.findCachedView(R.id.user_email);
                            regmap.put("email", f0.u.g_2.F(String.valueOf(enemail.getText()).toLowerCase(Locale.getDefault())).toString());
                            AppCompatEditText enpass = (CustomEditTextRegularTextInput) state.findCachedView(R.id.user_pass1);
                            regmap.put("pass", f0.u.g_2.F(String.valueOf(enpass.getText())).toString());

                            String datas = new Gson().toJson(regmap);
                            // Loading is shown again because it was hidden above. The retry
                            // handler hides it when the second reply arrives.
                            state.showLoading();
                            AppUrlClient client = new AppUrlClient();
                            // The same JSON string goes to the retry handler, which carries it to
                            // the next screen on 202.
                            RegisterRetryHandler retry = new RegisterRetryHandler(
                                    state, datas);
                            client.sendRequest(
                                    "https://api.example/root/addvisitor", datas, retry);
                        }
                    }
                }
                break;
            }
        }
        // This runs for every code, so the flag is cleared even while the second request is still
        // pending.
        activity.isSubmitting = false;
        return Unit.INSTANCE;
    }
}
