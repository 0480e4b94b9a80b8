package com.mivavia.inahac.Activity.Present;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Menu;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.mivavia.inahac.R;

import g.g.a.d.a.b;
import g.g.a.d.a.c;
import g.g.a.d.a.f.k;
import g.g.a.d.a.f.m;
import g.g.a.d.a.f.n;
import g.g.a.d.a.f.s;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plays the YouTube video passed as "video_id" in an embedded YouTubePlayerView.
 */
public final class VideoYoutubeActivity extends b implements c.b {

    /**
     * Stays null until onCreate finds the view. It is used again in onActivityResult to retry
     * initialization.
     */
    public YouTubePlayerView playerView;
    public PlayerEventListener playerListener;

    public String videoId;
    @Override
    public void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_youtube);
        Intent appIntent = getIntent();
        // If the intent or its "video_id" extra is missing, videoId stays null and b() cues no
        // video.
        if (appIntent != null) {
            String apptaskData = appIntent.getStringExtra("video_id");
            if (apptaskData != null) {
                this.videoId = apptaskData;
            }
        }
        this.playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Without the view, initialization never starts, so neither a() nor b() is called back.
        if (this.playerView != null) {
            String apiKey = getString(R.string.app_youtube_api_key);
            g.g.a.c.a.b(apiKey, "Developer key cannot be null or empty");
            this.playerView.g_3.b(this.playerView, apiKey, this);
        }
        this.playerListener = new PlayerEventListener();
    }

    @Override
    public void a(c.d provider, YouTubeInitializationResult errorReason) {
        int resultRec;
        // A null reason shows nothing: no dialog and no message.
        if (errorReason == null) return;
        // Only these three service states get a recovery dialog. Every other reason falls through
        // to the plain error message below.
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
                    final String serviceMissing = s.a(this);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(s.a.buildUpon().appendQueryParameter("id", serviceMissing).build());
                    // Restricting the intent to the Play Store package keeps other apps that
                    // handle the same URI from answering it.
                    intent.setPackage("com.android.vending");
                    // Opens the store page as its own document instead of inside this activity's
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    break;
                case SERVICE_DISABLED:
                    final String serviceDisabled = s.a(this);
                    // A "package:" URI is the form ACTION_APPLICATION_DETAILS_SETTINGS expects for
                    // the app details screen.
                    Uri uri = Uri.fromParts("package", serviceDisabled, null);
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(uri);
                    break;
            }

            Intent FINALIntent = intent;
            // The 6 must match the request code checked in onActivityResult, or returning from the
            // store or settings will not retry initialization.
            YouTubeInitializationResult.a listener = new YouTubeInitializationResult.a(this, FINALIntent, 6);


            Resources resources = getResources();
            // Falls back to the JVM default locale when the resources, configuration or configured
            // locale is missing.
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
            // Called first with the bare language and then with language plus country, for example
            // "en" and then "en_US".
            g.g.a.c.a.c(stringIDMap, locale.getLanguage());
            g.g.a.c.a.c(stringIDMap, locale.getLanguage() + "_" + locale.getCountry());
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
                // Unreachable while resultRec is set only for the three cases above. Keep both
                // switches in step if one of them changes.
                default:
                    final String unexpectedErrorReason = String.valueOf(errorReason.name());
                    throw new IllegalArgumentException(unexpectedErrorReason.length() != 0 ? "Unexpected errorReason: ".concat(unexpectedErrorReason) : new String("Unexpected errorReason: "));
            }

            errorDialog.create().show();
        } else {
            // Reasons without a recovery action only get a long error message.
            e0.a.a.a.b(this, getString(R.string.error_player), Toast.LENGTH_LONG, true).show();
        }
    }

    @Override
    public void b(c.d provider, c player, boolean wasRestored) {
        if (player != null) {
            PlayerEventListener playerListener = this.playerListener;
            try {
                ((n)player).b.o(new m((n)player, playerListener));
            } catch (RemoteException e) {
                throw new k(e);
            }
        }
        // Skipped when the player was restored, so a restored player is not given the video again
        // from 0. Also skipped when no id came in.
        if (!wasRestored && this.videoId != null && player != null) {
            try {
                ((n)player).b.w(this.videoId, 0);
            } catch (RemoteException e) {
                throw new k(e);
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
            g.g.a.c.a.b(apiKey, "Developer key cannot be null or empty");
            playerView.g_3.b(playerView, apiKey, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * All callbacks are empty, so registering this listener changes no behaviour yet.
     */
    public final class PlayerEventListener implements c.c_2 {
        @Override
        public final void a() {
        }

        @Override
        public final void b() {
        }

        @Override
        public final void c() {
        }

        @Override
        public final void d(c.a errorReason) {
        }

        @Override
        public final void e(String s) {
        }

        @Override
        public final void f() {
        }
    }
}
