/*
 * Loads typefaces from the fonts/ asset folder and keeps them in a shared static Hashtable keyed
 * by file name. Later requests for the same name reuse the Typeface from the first successful load
 * instead of reading the asset again.
 */
package app.font.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class FontCache {
    public static final FontCache INSTANCE = null;
    public static final Hashtable<String, Typeface> fontCache = new Hashtable();

    public static final Typeface get(Context context, String name) {
        // A null name is not guarded here; both the cache lookup and the path built below use it
        // as given.
        Typeface tf = fontCache != null ? (Typeface)fontCache.get(name) : null;
        if (tf == null) {
            try {
                AssetManager assets = context != null ? context.getAssets() : null;
                StringBuilder path = new StringBuilder();
                path.append("fonts/").append(name);
                tf = Typeface.createFromAsset(assets, path.toString());
            } catch (Exception e) {
                // A failed load returns null and stores nothing, so the next call for that name
                // tries the asset again.
                return null;
            }

            if(fontCache != null){
                fontCache.put(name, tf);
            }
        }

        return (Typeface) tf;
    }
}
