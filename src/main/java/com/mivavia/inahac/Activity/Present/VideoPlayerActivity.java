/*
 * Plays one video, named by a "url" extra, in a full-screen ExoPlayer view. onCreate infers the
 * stream type from the URL path, builds a matching MediaSource over HTTP data sources that send a
 * custom user agent, then builds the player, attaches it to exoPlayerView and starts playback once
 * it is ready. A listener hides the spinner when playback is ready; on an error it pauses and
 * shows a warning dialog. Back pauses playback, and onDestroy releases the player.
 * buildDataSourceFactory reads the bandwidthMeter field, so it must be set before a metered
 * factory is built.
 */
package com.mivavia.inahac.Activity.Present;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.network.api.HostSetting;
import app.web.VideoPlayerFinishListener;
import app.dialog.Severity;

import java.util.HashMap;

public final class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Spinner that stays visible until the listener sees playback state 3.
     */
    public ProgressBar progressBar;

    /**
     * Meter fed by the data sources that buildDataSourceFactory(true) creates.
     */
    public DefaultBandwidthMeter bandwidthMeter;
    /**
     * Metered factory used for HLS and progressive sources; DASH and SmoothStreaming get unmetered
     * ones.
     */
    public DataSource.Factory dataSourceFactory;

    public ExoPlayer player;
    public PlayerView playerView;
    /**
     * Stays null without a "url" extra, which skips attaching and preparing the player below.
     */
    public MediaSource mediaSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }


        progressBar = (ProgressBar) findCachedView(R.id.videoprogressBar);

        // Must be set before the next line, because buildDataSourceFactory(true) reads this field
        // at call time.
        this.bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        dataSourceFactory = buildDataSourceFactory(true);
        Handler mainHandler = new Handler();
        // This local meter, not the field, is the one the player itself is built with.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // Adaptive selection lets the selector move between video qualities as measured bandwidth
        // changes.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();

        String urlVideo = this.getIntent().getStringExtra("url");
        if (urlVideo != null) {
            Uri uri = Uri.parse(HostSetting.resolve(urlVideo));
            int type;
            if (TextUtils.isEmpty(null)) {
                // The type comes from the path's extension: ".m3u8" gives HLS, ".mpd" DASH, ".ism"
                // SmoothStreaming, and ".mp4" gives OTHER. Query strings play no part, because
                // only getPath() is used.
                String path = uri.getPath();
                // no path: treat as a plain media file
                type = path == null ? C.CONTENT_TYPE_OTHER : Util.inferContentType(path);
            } else {
                type = Util.inferContentType(".null");
            }
            switch (type) {
                // DASH, SmoothStreaming and HLS sources come from ExoPlayer's dash, smoothstreaming
                // and hls modules, which this build does not carry: DefaultMediaSourceFactory builds
                // them when a module is present and throws IllegalStateException otherwise.
                case C.CONTENT_TYPE_DASH:
                    // Built with false, so its sources report to no bandwidth meter.
                    DataSource.Factory mediaDataSourceFactory = buildDataSourceFactory(false);
                    mediaSource = new DefaultMediaSourceFactory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                    break;

                case C.CONTENT_TYPE_SS:
                    DataSource.Factory mediaDataSourceFactory_1 = buildDataSourceFactory(false);
                    mediaSource = new DefaultMediaSourceFactory(mediaDataSourceFactory_1).createMediaSource(MediaItem.fromUri(uri));
                    break;

                case C.CONTENT_TYPE_HLS:
                    // HLS reuses the metered factory built earlier in onCreate.
                    mediaSource = new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));

                    break;

                case C.CONTENT_TYPE_OTHER:
                    DefaultExtractorsFactory cache = new DefaultExtractorsFactory();

                    // The extractors detect container formats such as MP4 from the data itself;
                    // the loader checks whether to keep loading after every 1,048,576 bytes (1024
                    // × 1024).
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, cache).setContinueLoadingCheckIntervalBytes(1_048_576).createMediaSource(MediaItem.fromUri(uri));
                    break;

                default:
                    // Any other inferred type throws out of onCreate, so the activity fails to
                    // start.
                    throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        // Built whether or not a source exists, so onDestroy always has a player to release.
        player = new ExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build();
        playerView = (PlayerView) this.findCachedView(R.id.exoPlayerView);

        // Without a source the view gets no player and the spinner stays, since nothing is
        // prepared.
        if (mediaSource != null && playerView != null) {
	        playerView.setPlayer(player);
            playerView.setUseController(true);
	        playerView.requestFocus();
        }

        if (player != null && mediaSource != null) {
            // true resets playback to the source's default start; prepare begins loading, and
            // playWhenReady starts playback once enough is buffered.
            player.setMediaSource(mediaSource, true);
            player.prepare();
            player.setPlayWhenReady(true);

            Player.Listener listener = new Player.Listener() {
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Only state 3 hides the spinner, and nothing shows it again, so later
                    // rebuffering has no spinner.
                    if (playbackState == 3) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Playback stops before the dialog opens; the dialog uses WARNING severity and
                    // a VideoPlayerFinishListener bound to this activity.
                    player.setPlayWhenReady(false);

                    AppFunc mFunc = new AppFunc(VideoPlayerActivity.this);
                    mFunc.showCommonDialog("Failed to load stream video, server currently down!", Severity.WARNING,
                            new VideoPlayerFinishListener(VideoPlayerActivity.this),1);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

            };
            player.addListener(listener);

        }

    }


    public final DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // false passes null, so the returned factory's sources report to no meter.
        DefaultBandwidthMeter aBandwidthMeter = useBandwidthMeter ? bandwidthMeter : null;
        // Stays "?" when the package lookup fails.
        String appName = "?";
        try {
            String packageName = this.getPackageName();
            // Get info from installed package.
            PackageInfo info = this.getPackageManager().getPackageInfo(packageName, 0);

            appName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version stays "?"
        }
        // A versionName of "1.0" on Android 12 gives "ExoPlayerInaHac/1.0 (Linux;Android 12)
        // ExoPlayerLib/2.8.4".
        String userAgent = "ExoPlayerInaHac/" + appName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/" + "2.8.4";
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(aBandwidthMeter);
        // DefaultDataSourceFactory reads file, asset and content URIs directly and sends http(s)
        // through httpFactory with this user agent.
        return new DefaultDataSourceFactory(this, aBandwidthMeter, httpFactory);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the activity's back dispatcher (which closes the screen), then playback pauses.
        getOnBackPressedDispatcher().onBackPressed();
        ExoPlayer playerq = this.player;
        playerq.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's decoders and loaders; the instance cannot be used after
        // this.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    public HashMap viewCache;

    /**
     * Finds the view with the given id, caching it after the first lookup.
     *
     * @param viewIdRes view id
     * @return the view, or null if there is none
     */
    public View findCachedView(int viewIdRes) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(viewIdRes);

        // A null lookup is cached as null, which get cannot tell from a missing entry, so absent
        // ids are looked up again on every call.
        if (cachedView == null) {
            cachedView = findViewById(viewIdRes);
            viewCache.put(viewIdRes, cachedView);
        }
        return cachedView;
    }
}
