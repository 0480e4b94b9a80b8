// Stands in for Android-SpinKit's Wave style (com.github.ybq.android:spinkit), which is not served:
// five upright bars side by side.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    @Override
    protected void drawSelf(Canvas canvas, Rect bounds) {
        float w = bounds.width() / 5f;
        for (int i = 0; i < 5; i++) {
            canvas.drawRect(bounds.left + i * w + w * 0.1f, bounds.top, bounds.left + (i + 1) * w - w * 0.1f,
                    bounds.bottom, paint);
        }
    }
}
