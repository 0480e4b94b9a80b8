/*
 * Plays one YouTube video in an embedded YouTubePlayerView, taking the video id from the launching
 * intent's "video_id" extra. onCreate stores the id and initializes the player view with the app's
 * API key string resource, with this activity as the callback. On success the player gets the
 * state listener and, unless the player restored itself, cues the video. On a missing, disabled or
 * outdated YouTube service, a dialog's button opens the Play Store listing or the app settings
 * screen with request code 6, and onActivityResult then initializes again; any other failure only
 * shows an error toast.
 */
package com.mivavia.inahac.Activity.Present;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.mivavia.inahac.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plays the YouTube video passed as "video_id" in an embedded YouTubePlayerView.
 */
public final class VideoYoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Found by the id youtube_view; if it is null, initialize is never called and neither
     * initialization callback runs.
     */
    public YouTubePlayerView playerView;
    /**
     * Read from this field by onInitializationSuccess, so it has to be assigned before that
     * callback runs.
     */
    public PlayerEventListener playerListener;

    /**
     * Video to cue; it stays null when the extra is absent, and onInitializationSuccess then cues
     * nothing.
     */
    public String videoId;
    @Override
    public void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_youtube);
        Intent appIntent = getIntent();
        if (appIntent != null) {
            String apptaskData = appIntent.getStringExtra("video_id");
            if (apptaskData != null) {
                this.videoId = apptaskData;
            }
        }
        this.playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        if (this.playerView != null) {
            String apiKey = getString(R.string.app_youtube_api_key);
            // The player library needs a non-empty developer key; onActivityResult repeats this
            // check before initializing again.
            if (TextUtils.isEmpty(apiKey)) throw new IllegalArgumentException("Developer key cannot be null or empty");
            // Passing this registers the activity as the OnInitializedListener, so the result
            // comes back through onInitializationSuccess or onInitializationFailure.
            this.playerView.initialize(apiKey, this);
        }
        this.playerListener = new PlayerEventListener();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // resultRec is 1 for the three service states the user can repair and 0 for any other
        // reason. For example, SERVICE_DISABLED gives 1 and leads to the dialog, while any other
        // reason gives 0 and leads to the toast.
        int resultRec;
        if (errorReason == null) return;
        switch(errorReason) {
            case SERVICE_MISSING:
            case SERVICE_DISABLED:
            case SERVICE_VERSION_UPDATE_REQUIRED:
                resultRec = 1;
                break;
            default:
                resultRec = 0;
                break;
        }
        if (resultRec != 0) {
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
            Intent intent = null;
            switch(errorReason) {
                case SERVICE_MISSING:
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    final String serviceMissing = "com.google.android.youtube";
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details").buildUpon().appendQueryParameter("id", serviceMissing).build());
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    break;
                case SERVICE_DISABLED:
                    final String serviceDisabled = "com.google.android.youtube";
                    Uri uri = Uri.fromParts("package", serviceDisabled, null);
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(uri);
                    break;
            }

            // Copied into an effectively final local so the lambda can capture it; the button
            // starts it with request code 6, the code onActivityResult checks.
            Intent FINALIntent = intent;
            DialogInterface.OnClickListener listener = (dialog, which) -> startActivityForResult(FINALIntent, 6);


            Resources resources = getResources();
            Locale locale = (resources != null && resources.getConfiguration() != null && resources.getConfiguration().locale != null) ? resources.getConfiguration().locale : Locale.getDefault();
            final String errorCode = "error_initializing_player";
            final String errorCode2 = "get_youtube_app_title";
            final String errorCode3 = "get_youtube_app_text";
            final String errorCode4 = "get_youtube_app_action";
            final String errorCode5 = "enable_youtube_app_title";
            final String errorCode6 = "enable_youtube_app_text";
            final String errorCode7 = "enable_youtube_app_action";
            final String errorCode8 = "update_youtube_app_title";
            final String errorCode9 = "update_youtube_app_text";
            final String errorCode10 = "update_youtube_app_action";
            // Raw key-to-text table; each key is read back once below to fill the dialog strings.
            Map stringIDMap = new HashMap();
            stringIDMap.put(errorCode, "An error occurred while initializing the YouTube player.");
            stringIDMap.put(errorCode2, "Get YouTube App");
            stringIDMap.put(errorCode3, "This app won't run without the YouTube App, which is missing from your device");
            stringIDMap.put(errorCode4, "Get YouTube App");
            stringIDMap.put(errorCode5, "Enable YouTube App");
            stringIDMap.put(errorCode6, "This app won't work unless you enable the YouTube App.");
            stringIDMap.put(errorCode7, "Enable YouTube App");
            stringIDMap.put(errorCode8, "Update YouTube App");
            stringIDMap.put(errorCode9, "This app won't work unless you update the YouTube App.");
            stringIDMap.put(errorCode10, "Update YouTube App");
            // The library then overlaid its own translations for the bare language and for language
            // plus country (e.g. "en", then "en_US"); those tables are not public, so the English
            // texts above stand for every locale.
            final String error_initializing_player = (String)stringIDMap.get(errorCode);
            final String get_youtube_app_title = (String)stringIDMap.get(errorCode2);
            final String get_youtube_app_text = (String)stringIDMap.get(errorCode3);
            final String get_youtube_app_action = (String)stringIDMap.get(errorCode4);
            final String enable_youtube_app_title = (String)stringIDMap.get(errorCode5);
            final String enable_youtube_app_text = (String)stringIDMap.get(errorCode6);
            final String enable_youtube_app_action = (String)stringIDMap.get(errorCode7);
            final String update_youtube_app_title = (String)stringIDMap.get(errorCode8);
            final String update_youtube_app_text = (String)stringIDMap.get(errorCode9);
            final String update_youtube_app_action = (String)stringIDMap.get(errorCode10);
            // Picks the title, message and button label for each reason; SERVICE_MISSING and
            // SERVICE_VERSION_UPDATE_REQUIRED share one intent and differ only in their texts. The
            // default branch can only be reached if this switch and the resultRec switch above
            // stop listing the same three reasons.
            switch(errorReason) {
                case SERVICE_MISSING:
                    errorDialog = errorDialog.setTitle(get_youtube_app_title).setMessage(get_youtube_app_text).setPositiveButton(get_youtube_app_action, listener);
                    break;
                case SERVICE_DISABLED:
                    errorDialog = errorDialog.setTitle(enable_youtube_app_title).setMessage(enable_youtube_app_text).setPositiveButton(enable_youtube_app_action, listener);
                    break;
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    errorDialog = errorDialog.setTitle(update_youtube_app_title).setMessage(update_youtube_app_text).setPositiveButton(update_youtube_app_action, listener);
                    break;
                default:
                    final String unexpectedErrorReason = String.valueOf(errorReason.name());
                    throw new IllegalArgumentException(unexpectedErrorReason.length() != 0 ? "Unexpected errorReason: ".concat(unexpectedErrorReason) : new String("Unexpected errorReason: "));
            }

            errorDialog.create().show();
        } else {
            // Failures the user cannot repair get a long error toast and no retry.
            Toasty.error(this, getString(R.string.error_player), Toast.LENGTH_LONG, true).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The listener is attached before cueing so state events for the cued video reach
        // PlayerEventListener.
        if (player != null) {
            PlayerEventListener playerListener = this.playerListener;
            try {
                player.setPlayerStateChangeListener(playerListener);
            } catch (IllegalStateException e) {
                throw new IllegalStateException(e);
            }
        }
        // A restored player brings back its own video and position, so cueing only happens on a
        // fresh start; cueVideo(id, 0) loads the video at 0 ms without starting playback.
        if (!wasRestored && this.videoId != null && player != null) {
            try {
                player.cueVideo(this.videoId, 0);
            } catch (IllegalStateException e) {
                throw new IllegalStateException(e);
            }
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // 6 is the request code the recovery dialog starts its activity with
        if (requestCode == 6) {
            // Retry initialization after returning from the recovery screen
            YouTubePlayerView playerView = this.playerView;
            String apiKey = getString(R.string.app_youtube_api_key);
            if (TextUtils.isEmpty(apiKey)) throw new IllegalArgumentException("Developer key cannot be null or empty");
            // Initializes again whatever the resultCode is, so coming back from the store or
            // settings with nothing changed ends in onInitializationFailure and the dialog again.
            playerView.initialize(apiKey, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    /**
     * Every callback is empty, so registering this listener changes no behavior yet; player state
     * events arrive here.
     */
    public final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {
        @Override
        public final void onLoading() {
        }

        @Override
        public final void onAdStarted() {
        }

        @Override
        public final void onVideoStarted() {
        }

        @Override
        public final void onError(YouTubePlayer.ErrorReason errorReason) {
        }

        @Override
        public final void onLoaded(String s) {
        }

        @Override
        public final void onVideoEnded() {
        }
    }
}
