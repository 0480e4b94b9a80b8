package app.font.loader;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a typeface from the "fonts/" asset folder.
 * usage example : <br />
 * Typeface roboto = new FontLoader(context).font("roboto.ttf");
 */
public final class FontLoader {
    public final Context context;

    /**
     * Loads fonts/<name> on every call with no caching. Exceptions reach the caller, whereas
     * FontCache.get returns null.
     */
    public final Typeface font(String name) {
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + name);
        return (Typeface) typeface;
    }

    public FontLoader(Context context) {
        this.context = context;
    }
}
