/*
 * The three constructors all defer to AppCompatTextView first and call setFont last, so whichever
 * one Android or app code uses, the view shows nexa bold.
 */
package com.cijantung.utils.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.font.cache.FontCache;

/**
 * AppCompatTextView drawn in fonts/nexa_bold.ttf from the assets (like Face.CustomEditTextRegularTextInput); the
 * layout editor's preview keeps the default font.
 */
public class CustomTextViewNexaBold extends AppCompatTextView {

    public CustomTextViewNexaBold(Context context) {
        super(context);
        setFont(context);
    }

    public CustomTextViewNexaBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public CustomTextViewNexaBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Because it follows super, the typeface set here overrides any font the XML attributes or
     * style applied during construction.
     */
    private void setFont(Context ctx) {
        if (!isInEditMode()) {
            setTypeface(FontCache.get(ctx, "nexa_bold.ttf"));
        }
    }
}
