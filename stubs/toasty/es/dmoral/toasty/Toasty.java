// Stands in for Toasty (com.github.GrenderG:Toasty, es.dmoral.toasty.Toasty), which is not served:
// error() and custom() build a real android Toast whose view is the message on a tinted
// background with an optional icon on its left, as the library does.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    // The typeface Toasty's toasts use (the library's currentTypeface, read by ViewHacActivity).
    public static Typeface currentTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        // Toasty's own error() shows its white clear icon, but this stub shows the platform alert
        // icon instead.
        return custom(context, message, context.getDrawable(android.R.drawable.ic_dialog_alert),
                ERROR_COLOR, DEFAULT_TEXT_COLOR, duration, withIcon, true);
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int textColor, int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(pad * 2);
        background.setColor(shouldTint ? tintColor : Color.parseColor("#353A3E"));
        layout.setBackground(background);
        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            Drawable drawable = icon.mutate();
            if (shouldTint) drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            iconView.setImageDrawable(drawable);
            layout.addView(iconView, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        }
        // Toasty sets currentTypeface and a text size on its toast text, but this stub sets
        // neither, so the text keeps the TextView defaults.
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setPadding(pad / 2, 0, 0, 0);
        layout.addView(text);
        toast.setView(layout);
        return toast;
    }
}
