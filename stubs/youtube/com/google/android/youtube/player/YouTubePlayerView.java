// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API, not served).
// The real view binds to the YouTube app's player service. This one does what the library does on the way
// there: it checks the developer key and whether the YouTube app is installed and enabled, and reports the
// result to the listener on the main thread (SERVICE_MISSING / SERVICE_DISABLED, or a player). The player it
// hands out keeps the cued video and reports loading and loaded to its state listener; it draws nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private String cuedVideoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The id of the video last cued in this view's player, or null. */
    public String getCuedVideoId() {
        return cuedVideoId;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        YouTubeInitializationResult result;
        try {
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(YOUTUBE_PACKAGE, 0);
            result = info.enabled ? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            result = YouTubeInitializationResult.SERVICE_MISSING;
        }
        final YouTubeInitializationResult outcome = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (outcome == YouTubeInitializationResult.SUCCESS) {
                listener.onInitializationSuccess(this, new Player(), false);
            } else {
                listener.onInitializationFailure(this, outcome);
            }
        });
    }

    private final class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;

        @Override
        public void cueVideo(String videoId, int timeMillis) {
            cuedVideoId = videoId;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }
    }
}
