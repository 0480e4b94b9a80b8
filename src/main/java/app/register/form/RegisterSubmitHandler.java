/*
 * Handles the first registration reply. 503 and 405 go straight to the main menu. Any other code
 * inspects datas: text containing "true" marks the email field as taken. Otherwise the handler
 * reads the email and password fields, builds a JSON body and sends it with a RegisterRetryHandler
 * for the reply. Every path hides progress first and clears submitting at the end.
 */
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
import kotlin.text.StringsKt;

public final class RegisterSubmitHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public RegisterSubmitHandler(RegisterActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final RegisterActivity activity;

    @Override
    public Unit invoke(Integer httpCode, RestData response) {
        int code = httpCode;
        RestData result = response;

        switch (code) {
            case 503:
            case 405: {
                RegisterActivity.hideProgress(activity);
                RegisterActivity.openMainMenu(activity);
                break;
            }
            default: {
                RegisterActivity.hideProgress(activity);
                // A null reply or null datas only hides progress and leaves the user on the form.
                if (result != null) {
                    Object objic = result.getDatas();
                    if (objic != null) {
                        // the server answers "true" when the e-mail is already taken
                        if (StringsKt.contains(objic.toString(), "true", false)) {
                            EditText email = (CustomEditTextRegularTextInput) activity._$_findCachedViewById(R.id.user_email);
                            email.setError(activity.getString(R.string.invalid_email2));
                            activity.submitting = false;
                            break;
                        } else {

                            RegisterActivity state = activity;
                            state.submitting = false;
                            Map<String, String> regmap = new HashMap<>();
                            AppCompatEditText enemail = (CustomEditTextRegularTextInput) state._$_findCachedViewById(R.id.user_email);
                            regmap.put("email", StringsKt.trim(String.valueOf(enemail.getText()).toLowerCase(Locale.getDefault())).toString());
                            AppCompatEditText enpass = (CustomEditTextRegularTextInput) state._$_findCachedViewById(R.id.user_pass1);
                            regmap.put("pass", StringsKt.trim(String.valueOf(enpass.getText())).toString());

                            // Gson writes the map as one JSON object with keys email and pass, in
                            // HashMap order.
                            String datas = new Gson().toJson(regmap);
                            // Progress is shown again for the second request, and
                            // RegisterRetryHandler hides it whichever code comes back.
                            state.showProgress();
                            AppUrlClient client = new AppUrlClient();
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
        // submitting is cleared on every path, including right after the second request is handed
        // to sendRequest.
        activity.submitting = false;
        return Unit.INSTANCE;
    }
}
