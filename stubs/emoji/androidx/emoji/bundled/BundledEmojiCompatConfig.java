// Stands in for androidx.emoji's BundledEmojiCompatConfig (androidx.emoji:emoji-bundled), which is
// not served: the configuration for the emoji font shipped with the app.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
        super();
    }
}
