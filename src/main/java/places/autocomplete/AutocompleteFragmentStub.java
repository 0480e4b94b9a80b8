/*
 * Declares a deprecated platform Fragment subclass holding only a zero DEFAULT_FLAGS constant.
 */
package places.autocomplete;

import android.annotation.TargetApi;
import android.app.Fragment;

@Deprecated
@TargetApi(value=12)
public class AutocompleteFragmentStub
extends Fragment {
    public static final int DEFAULT_FLAGS = 0;
}
