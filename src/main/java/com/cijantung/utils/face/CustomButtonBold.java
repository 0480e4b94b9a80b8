/*
 * Every constructor lets AppCompatButton finish its own setup and then calls setFont, so buttons
 * built in code and buttons inflated from XML both get the bold face.
 */
package com.cijantung.utils.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.font.cache.FontCache;

/**
 * AppCompatButton drawn in fonts/lato_bold.ttf from the assets (like Face.CustomEditTextRegularTextInput); the
 * layout editor's preview keeps the default font.
 */
public class CustomButtonBold extends AppCompatButton {

    public CustomButtonBold(Context context) {
        super(context);
        setFont(context);
    }

    public CustomButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public CustomButtonBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Runs last in each constructor, so this typeface replaces any font the attributes or style
     * set during super.
     */
    private void setFont(Context ctx) {
        if (!isInEditMode()) {
            setTypeface(FontCache.get(ctx, "lato_bold.ttf"));
        }
    }
}
