/*
 * Runs when a search reply shows an expired session. It reveals the re-login panel on the search
 * screen and wires that panel's button to a SetTologinListener for the same activity.
 */
package app.officer.callbacks;

import android.view.View;

import com.cijantung.utils.face.CustomNexaButton;
import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;
import com.mivavia.inahac.Activity.Officer.SetTologinListener;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Offers login again when session expires during search.
 */
public final class SearchLoginRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchResponseHandler parent;

    public SearchLoginRetryAction(SearchResponseHandler parent) {
        super(0);
        this.parent = parent;
    }

    @Override
    public Unit invoke() {
        // The activity is reached through the response handler's parent, which is the search
        // action that created the handler.
        OfficerSearchActivity oiu = parent.parent.activity;

        // SHOW TRY LOGIN AGAIN
        oiu.findCachedView(R.id.lyt_sessfailed_loginin).setVisibility(View.VISIBLE);

        // RE-TRY DO LOGIN
        ((CustomNexaButton) oiu.findCachedView(R.id.sessdologin))
                .setOnClickListener(new SetTologinListener(oiu));

        return Unit.INSTANCE;
    }
}
