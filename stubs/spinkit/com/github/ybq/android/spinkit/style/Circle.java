// Stands in for Android-SpinKit's Circle style (com.github.ybq.android:spinkit), which is not served:
// twelve dots on a ring.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    @Override
    protected void drawSelf(Canvas canvas, Rect bounds) {
        float r = Math.min(bounds.width(), bounds.height()) / 2f;
        for (int i = 0; i < 12; i++) {
            double a = Math.PI * 2 * i / 12;
            canvas.drawCircle(bounds.exactCenterX() + (float) (Math.cos(a) * r * 0.8),
                    bounds.exactCenterY() + (float) (Math.sin(a) * r * 0.8), r * 0.1f, paint);
        }
    }
}
