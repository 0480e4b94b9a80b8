/*
 * Builds the intent that opens the place autocomplete screen in the Google Play services package.
 * The constructor fixes the action and the base extras. build adds the primary colours of the
 * activity theme and checks that Google Play services is available. It then returns the same
 * Intent held since construction, or throws when the check fails.
 */
package places.autocomplete;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

import common.ResolvableException;
import common.ServiceAvailability;
import common.ServiceConstants;
import common.ServiceState;
import common.UnavailableException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Intent builder for the place autocomplete screen of Google Play services.
 */
public class PlaceAutocompleteIntent extends PlaceIntentBase {
    private static final String ACTION_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";

    /**
     * mode is passed through unchanged, origin is always 2, and the client jar version goes along
     * with them.
     */
    public PlaceAutocompleteIntent(int mode) {
        super(ACTION_AUTOCOMPLETE);
        intent.putExtra("gmscore_client_jar_version", ServiceConstants.CLIENT_JAR_VERSION);
        intent.putExtra("mode", mode);
        intent.putExtra("origin", 2);
    }

    /**
     * Adds the theme colours of the activity to the intent and fails when Google Play services is not available.
     */
    public Intent build(Activity activity) throws UnavailableException, ResolvableException {
        Resources.Theme theme = activity.getTheme();
        TypedValue primaryColor = new TypedValue();
        TypedValue primaryColorDark = new TypedValue();
        // resolveAttribute with resolveRefs true follows theme references to the final colour; an
        // extra already present wins, so a colour set earlier, or by a previous build call, is
        // kept.
        if (theme.resolveAttribute(android.R.attr.colorPrimary, primaryColor, true)
                && !this.intent.hasExtra("primary_color")) {
            this.intent.putExtra("primary_color", primaryColor.data);
        }
        if (theme.resolveAttribute(android.R.attr.colorPrimaryDark, primaryColorDark, true)
                && !this.intent.hasExtra("primary_color_dark")) {
            this.intent.putExtra("primary_color_dark", primaryColorDark.data);
        }
        Object lock = ServiceConstants.LOCK;
        ServiceConstants constants = ServiceConstants.INSTANCE;
        AtomicBoolean availabilityFlag = ServiceState.availabilityFlag;
        ServiceAvailability availability = ServiceAvailability.INSTANCE;
        // Any non-zero status means the services are unusable; the colour extras added above stay
        // on the intent even when this throws.
        int status = availability.getAvailabilityStatus(activity, 12451000);
        if (status != 0) {
            Intent resolutionIntent = availability.getErrorResolutionIntent(activity, status, "e");
            Log.e("GooglePlayServicesUtil", "GooglePlayServices not available due to error " + status);
            // Without a resolution intent only the status code can be reported; with one,
            // ResolvableException carries it so the caller can start it.
            if (resolutionIntent == null) {
                throw new UnavailableException(status);
            }
            throw new ResolvableException(status, "Google Play Services not available", resolutionIntent);
        }
        // Returns the held Intent itself, so repeated build calls share and mutate one object.
        return this.intent;
    }
}
