/*
 * Sets the nexa light face on an AppCompatTextView: each constructor passes its arguments to super
 * unchanged and then calls setFont.
 */
package com.cijantung.utils.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.font.cache.FontCache;

/**
 * AppCompatTextView drawn in fonts/nexa_light.ttf from the assets (like Face.CustomEditTextRegularTextInput); the
 * layout editor's preview keeps the default font.
 */
public class CustomTextViewNexaLight extends AppCompatTextView {

    public CustomTextViewNexaLight(Context context) {
        super(context);
        setFont(context);
    }

    /**
     * Inflation from XML goes through this constructor; setFont runs after super, so any font from
     * the attributes is replaced by nexa light.
     */
    public CustomTextViewNexaLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public CustomTextViewNexaLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    private void setFont(Context ctx) {
        if (!isInEditMode()) {
            setTypeface(FontCache.get(ctx, "nexa_light.ttf"));
        }
    }
}
