// Stands in for androidx.emoji's EmojiCompat (androidx.emoji:emoji), which is not served. It keeps
// the library's flow: init(config) loads (here at once: the platform font draws the emoji itself),
// callbacks registered before or after the load are run on the main thread, and process() gives
// back the text to draw.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    public static final int LOAD_STRATEGY_DEFAULT = 0;
    public static final int LOAD_STRATEGY_MANUAL = 1;

    private static volatile EmojiCompat sInstance;

    private final Config mConfig;
    private final List<InitCallback> mCallbacks = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;

    private EmojiCompat(Config config) {
        mConfig = config;
        if (config.mMetadataLoadStrategy == LOAD_STRATEGY_DEFAULT) load();
    }

    public static EmojiCompat init(Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) sInstance = new EmojiCompat(config);
            }
        }
        return sInstance;
    }

    public static EmojiCompat get() {
        if (sInstance == null) throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        return sInstance;
    }

    /**
     * Private in this stub, so with LOAD_STRATEGY_MANUAL nothing ever loads and process() keeps
     * throwing. The library exposes load() publicly for that strategy.
     */
    private synchronized void load() {
        mLoaded = true;
        final List<InitCallback> callbacks = new ArrayList<>(mCallbacks);
        mCallbacks.clear();
        mMainHandler.post(() -> {
            for (InitCallback callback : callbacks) callback.onInitialized();
        });
    }

    public synchronized void registerInitCallback(final InitCallback callback) {
        if (mLoaded) mMainHandler.post(callback::onInitialized);
        else mCallbacks.add(callback);
    }

    /**
     * Returns the text unchanged. The library instead replaces each emoji it recognises with a
     * span drawn from its own font.
     */
    public CharSequence process(CharSequence charSequence) {
        if (!mLoaded) throw new IllegalStateException("Not initialized yet");
        return charSequence;
    }

    public abstract static class Config {
        int mMetadataLoadStrategy = LOAD_STRATEGY_DEFAULT;
        boolean mReplaceAll;

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            mReplaceAll = replaceAll;
            return this;
        }

        public Config setMetadataLoadStrategy(int strategy) {
            mMetadataLoadStrategy = strategy;
            return this;
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
