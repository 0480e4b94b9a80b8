/*
 * Creates one Intent per instance with the given action, limited to the com.google.android.gms
 * package.
 */
package places.autocomplete;

import android.content.Intent;

public class PlaceIntentBase {
    public final Intent intent;

    public PlaceIntentBase(String action) {
        this.intent = new Intent(action);
        this.intent.setPackage("com.google.android.gms");
    }
}
