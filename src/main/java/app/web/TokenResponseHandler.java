/*
 * Handles the new-token response as a Kotlin function of status code and payload. On 202 it turns
 * the payload into TokenVendor through a Gson round trip and saves its token with saveHashToken.
 * Every code then ends in launchMainDelayed on the owner's activity.
 */
package app.web;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;

import app.model.vendor.RestDataVendor;
import app.model.vendor.TokenVendor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TokenResponseHandler extends Lambda<Unit> implements Function2<Integer, RestDataVendor, Unit> {
    public final NewTokenRequest owner;

    public TokenResponseHandler(NewTokenRequest newTokenRequest) {
        super(2);
        this.owner = newTokenRequest;
    }

    @Override
    public Unit invoke(Integer codeValue, RestDataVendor data) {
        this.invoke(codeValue.intValue(), data);
        return Unit.INSTANCE;
    }

    private void invoke(int code, RestDataVendor restData) {
        // Non-202 codes save nothing and move straight on.
        if (code != 202) {
            EscapeActivity activity = this.owner.activity;
            int initialState = EscapeActivity.INITIAL_STATE;
            activity.launchMainDelayed();
            return;
        }
        Object rawData;
        if (restData != null) {
            rawData = restData.getDatas();
        }
        else {
            rawData = null;
        }
        // Serialising and parsing again maps the untyped datas into TokenVendor. A null datas
        // becomes the JSON text null, which Gson parses back to null.
        var res = new Gson().fromJson(new Gson().toJson(rawData), TokenVendor.class);
        var activity = owner.activity;
        var prefHelper = activity.prefHelper;
        if (prefHelper != null) {
            var newToken = res != null ? res.getToken() : null;
            if (newToken == null) {
                // A missing token is saved as an empty string rather than null.
                newToken = "";
            }
            prefHelper.saveHashToken(newToken);
        }
        activity.launchMainDelayed();
    }
}
