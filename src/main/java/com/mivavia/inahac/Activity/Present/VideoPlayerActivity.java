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

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import d0.b.c.j;

import app.web.VideoPlayerFinishListener;
import app.dialog.Severity;
import g.g.a.a.d0_2;
import g.g.a.a.e;
import g.g.a.a.e0_2;
import g.g.a.a.k0.c;
import g.g.a.a.n0.a0.f;
import g.g.a.a.r0.g_2;
import g.g.a.a.r0.l;
import g.g.a.a.r0.n;
import g.g.a.a.r0.p;
import g.g.a.a.s0.v;
import g.g.a.a.x;

import java.util.HashMap;

public final class VideoPlayerActivity extends j {
    public ProgressBar progressBar;

    /**
     * Shared by every factory built with useBandwidthMeter set to true.
     */
    public l bandwidthMeter = new l();
    public g_2.a dataSourceFactory;

    public d0_2 player;
    public PlayerView playerView;
    public g.g.a.a.n0.j mediaSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);

        d0.b.c.a supportActionBar = x();
        if (supportActionBar != null) {
            supportActionBar.f();
        }


        progressBar = (ProgressBar) findCachedView(R.id.videoprogressBar);

        dataSourceFactory = buildDataSourceFactory(true);
        Handler mainHandler = new Handler();
        l bandwidthMeter = new l();

        g.g.a.a.g_2 renderersFactory = new g.g.a.a.g_2(this);
        g.g.a.a.p0.a.a_2 videoTrackSelectionFactory = new g.g.a.a.p0.a.a_2(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        e loadControl = new e();

        String urlVideo = this.getIntent().getStringExtra("url");
        // With no "url" extra, mediaSource stays null and the view is not attached to the player.
        if (urlVideo != null) {
            Uri uri = Uri.parse(urlVideo);
            int type;
            if (TextUtils.isEmpty(null)) {
                String path = uri.getPath();
                // no path: treat as a plain media file
                type = path == null ? 3 : v.q(path);
            } else {
                type = v.q(".null");
            }
            // An unrecognized type throws IllegalStateException out of onCreate.
            switch (type) {
                case 0:
                    g.g.a.a.n0.z.i.a factory = new g.g.a.a.n0.z.i.a(dataSourceFactory);
                    // The manifest is fetched without the bandwidth meter, while chunks use the
                    // metered dataSourceFactory.
                    g_2.a mediaDataSourceFactory = buildDataSourceFactory(false);
                    g.g.a.a.n0.e extractorsFactory = new g.g.a.a.n0.e();
                    g.g.a.a.n0.z.l.c dashManifestParser = new g.g.a.a.n0.z.l.c();

                    mediaSource = new g.g.a.a.n0.z.f(null, uri, mediaDataSourceFactory, dashManifestParser, factory, extractorsFactory, 3, -1L, null, null);
                    break;

                case 1:
                    g.g.a.a.n0.b0.a.a_2 ssChunkSourceFactory = new g.g.a.a.n0.b0.a.a_2(dataSourceFactory);
                    g_2.a mediaDataSourceFactory_1 = buildDataSourceFactory(false);
                    g.g.a.a.n0.e extractorsFactory_1 = new g.g.a.a.n0.e();

                    g.g.a.a.n0.b0.f.b manifestParser = new g.g.a.a.n0.b0.f.b();

                    mediaSource = new g.g.a.a.n0.b0.e(null, uri, mediaDataSourceFactory_1, manifestParser, ssChunkSourceFactory, extractorsFactory_1, 3, 30000L, null, null);
                    break;

                case 2:
                    g.g.a.a.n0.a0.b factory_2 = new g.g.a.a.n0.a0.b(dataSourceFactory);
                    f extractorFactory = f.a;
                    g.g.a.a.n0.e extractorsFactory_2 = new g.g.a.a.n0.e();
                    g.g.a.a.n0.a0.p.a playlistTrackerFactory = new g.g.a.a.n0.a0.p.a(factory_2, 3, new g.g.a.a.n0.a0.p.e());

                    mediaSource = new g.g.a.a.n0.a0.j(uri, factory_2, extractorFactory, extractorsFactory_2, 3, playlistTrackerFactory, false, null, null);

                    break;

                case 3:
                    c cache = new c();

                    mediaSource = new g.g.a.a.n0.h(uri, dataSourceFactory, cache, -1, null, 1_048_576, null, null);
                    break;

                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        player = new d0_2(renderersFactory, trackSelector, loadControl, null);
        playerView = (PlayerView) this.findCachedView(R.id.exoPlayerView);

        // The view is bound only when both a source and the view exist.
        if (mediaSource != null && playerView != null) {
	        playerView.setPlayer(player);
            playerView.setUseController(true);
	        playerView.requestFocus();
        }

        if (player != null) {
            player.a(mediaSource, true, true);
            player.b_3.f(true);

            x.b listener = new x.b() {
                @Override
                public void k() {
                }

                @Override
                public void h(e0_2 timeline, Object manifest, int reason) {
                }

                @Override
                public void s(TrackGroupArray trackGroups, g.g.a.a.p0.f trackSelections) {
                }

                @Override
                public void b(boolean playWhenReady, int playbackState) {
                    // Hides the spinner only on this state. Other states leave it as it is.
                    if (playbackState == 3) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void c(boolean isLoading) {
                }

                @Override
                public void d(int repeatMode) {
                }

                @Override
                public void v(boolean shuffleModeEnabled) {
                }

                @Override
                public void i(int reason) {
                }

                @Override
                public void j(g.g.a.a.h error) {
                    // Any player error shows a warning dialog whose listener receives this
                    // activity.
                    player.o(false);

                    AppFunc mFunc = new AppFunc(VideoPlayerActivity.this);
                    mFunc.showCommonDialog("Failed to load stream video, server currently down!", Severity.WARNING,
                            new VideoPlayerFinishListener(VideoPlayerActivity.this),1);
                }

                @Override
                public void w(g.g.a.a.v playbackParameters) {
                }

            };
            player.b_3.u(listener);

        }

    }


    public final g_2.a buildDataSourceFactory(boolean useBandwidthMeter) {
        // When false, neither the HTTP factory nor the wrapping factory gets a meter.
        l aBandwidthMeter = useBandwidthMeter ? bandwidthMeter : null;
        // Stays "?" if the package lookup fails.
        String appName = "?";
        try {
            String packageName = this.getPackageName();
            // Get info from installed package.
            PackageInfo info = this.getPackageManager().getPackageInfo(packageName, 0);

            appName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version stays "?"
        }
        // With versionName "1.2" and release "10", this gives "ExoPlayerInaHac/1.2 (Linux;Android
        // 10) ExoPlayerLib/2.8.4".
        String userAgent = "ExoPlayerInaHac/" + appName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/" + "2.8.4";
        p httpFactory = new p(userAgent, aBandwidthMeter);
        return new n(this, aBandwidthMeter, httpFactory);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so this method alone decides what back does.
        g.g.a.a.n0.z.i.a();
        d0_2 playerq = this.player;
        playerq.o(false);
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

        // A null lookup is cached, but a null from the cache triggers findViewById again, so
        // missing views are retried.
        if (cachedView == null) {
            cachedView = findViewById(viewIdRes);
            viewCache.put(viewIdRes, cachedView);
        }
        return cachedView;
    }
}
