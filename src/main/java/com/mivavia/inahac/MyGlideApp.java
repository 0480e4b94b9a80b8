/*
 * Glide app module that builds request options with full disk caching and a time-based signature.
 * The builder is left untouched, so Glide keeps its default options.
 */
package com.mivavia.inahac;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The annotation lets Glide's annotation processor find this module.
 */
@GlideModule
public final class MyGlideApp extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The built options are not handed to the builder
        new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ObjectKey((short) System.currentTimeMillis()));
    }
}
