/*
 * Click handler that throws a NullPointerException on every click, doing nothing else.
 */
package com.mivavia.inahac.Support;

import android.view.View;

public final class WorkingClickListenerTwo implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        throw new NullPointerException();
    }
}
