/*
 * A button whose three constructors each defer to AppCompatButton and then call setFont, giving it
 * the nexa bold face however it is created.
 */
package com.cijantung.utils.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.font.cache.FontCache;

/**
 * AppCompatButton drawn in fonts/nexa_bold.ttf from the assets (like Face.CustomEditTextRegularTextInput); the
 * layout editor's preview keeps the default font.
 */
public class CustomNexaButton extends AppCompatButton {

    public CustomNexaButton(Context context) {
        super(context);
        setFont(context);
    }

    public CustomNexaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public CustomNexaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Called after super returns, so the typeface set here wins over any font applied from
     * attributes or style.
     */
    private void setFont(Context ctx) {
        if (!isInEditMode()) {
            setTypeface(FontCache.get(ctx, "nexa_bold.ttf"));
        }
    }
}
