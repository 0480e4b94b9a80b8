/*
 * Each constructor lets AppCompatTextView apply its attributes first and then calls setFont, so
 * outside the layout editor the view ends in the regular face.
 */
package com.cijantung.utils.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.font.cache.FontCache;

/**
 * AppCompatTextView drawn in fonts/lato_regular.ttf from the assets (like Face.CustomEditTextRegularTextInput); the
 * layout editor's preview keeps the default font.
 */
public class CustomTextViewRegular extends AppCompatTextView {

    public CustomTextViewRegular(Context context) {
        super(context);
        setFont(context);
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Only the constructors call this, so the font is set once; a later setTypeface call on the
     * view replaces it.
     */
    private void setFont(Context ctx) {
        if (!isInEditMode()) {
            setTypeface(FontCache.get(ctx, "lato_regular.ttf"));
        }
    }
}
