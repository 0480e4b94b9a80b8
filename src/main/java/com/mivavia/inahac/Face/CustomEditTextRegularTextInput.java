/*
 * Text input field that loads a regular-weight font from the app's bundled assets when it is built
 * and applies it, skipping the load in the layout editor's preview mode.
 */
package com.mivavia.inahac.Face;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public final class CustomEditTextRegularTextInput extends TextInputEditText {

    public CustomEditTextRegularTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    private final void setFont(Context ctx) {
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/lato_regular.ttf");
            setTypeface(tf);
        }
    }
}
