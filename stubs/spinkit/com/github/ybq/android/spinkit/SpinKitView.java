// Stands in for Android-SpinKit's SpinKitView (com.github.ybq.android:spinkit), which is not served:
// a plain indeterminate ProgressBar whose drawable takes the spinner colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    private int mColor = 0xFFFFFFFF;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        mColor = color;
        Drawable drawable = getIndeterminateDrawable();
        if (drawable instanceof Sprite) ((Sprite) drawable).setColor(color);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        super.setIndeterminateDrawable(d);
        if (d instanceof Sprite) ((Sprite) d).setColor(mColor);
    }
}
