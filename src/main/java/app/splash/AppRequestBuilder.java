/*
 * Wraps Glide's RequestBuilder so that every chained option call returns AppRequestBuilder rather
 * than the base type, and callers can keep chaining without casts. Each override calls the
 * superclass method and casts its result. The cast holds because Glide's chained calls return
 * either this builder or a copy made by clone, and clone keeps the runtime class.
 * AppRequestManager.as creates these builders, so the builders from its asDrawable, asBitmap and
 * load methods are all of this type. The class holds no state of its own: the options and the
 * model live in the superclass.
 */
package app.splash;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
    /**
     * Only forwards to the superclass; AppRequestManager.as calls it with its glide, itself and
     * its context, together with the requested transcode class.
     */
    public AppRequestBuilder(Glide glide, RequestManager i, Class<TranscodeType> cls, Context context) {
        super(glide, i, cls, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key m_val) {
        return (AppRequestBuilder<TranscodeType>) super.signature(m_val);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(z);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> p0) {
        // The superclass forwards to transform(p0, true): the transformation is required.
        return (AppRequestBuilder<TranscodeType>) super.transform(p0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean p0) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(p0);
    }

    /**
     * Adds dVar to the listeners already on this builder instead of replacing them, unlike
     * listener(...) in the superclass.
     */
    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> dVar) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(dVar);
    }

    /**
     * Merges the given options into this builder's options: settings present on the argument
     * replace the current ones, and settings it leaves unset keep their current values.
     */
    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> baseRequestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(baseRequestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // Unlike load(Object) and load(String), a bitmap model also gets
        // RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).
        return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer num) {
        return (AppRequestBuilder<TranscodeType>) super.load(num);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object obj) {
        // Stores the model without touching the options.
        return (AppRequestBuilder<TranscodeType>) super.load(obj);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String str) {
        return (AppRequestBuilder<TranscodeType>) super.load(str);
    }

    /**
     * Copies the builder through the superclass, so options set on the copy do not alter this
     * builder; the raw cast works because the copy has the same runtime class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    public AppRequestBuilder<TranscodeType> dontTransition() {
        // A scale-only FitCenter transform (DownsampleStrategy.FIT_CENTER), as fitCenter() sets it.
        return (AppRequestBuilder<TranscodeType>) fitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (AppRequestBuilder<TranscodeType>) super.decode(cls);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy j_val) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(j_val);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy mVar) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(mVar);
    }

    /**
     * i is a drawable resource id shown when the load fails.
     */
    @Override
    public AppRequestBuilder<TranscodeType> error(int i) {
        return (AppRequestBuilder<TranscodeType>) super.error(i);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Fixes the target width i and height i2 in pixels, in that order.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int i, int i2) {
        return (AppRequestBuilder<TranscodeType>) super.override(i, i2);
    }

    /**
     * i is a drawable resource id shown while the load runs.
     */
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int i) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(i);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority fVar) {
        return (AppRequestBuilder<TranscodeType>) super.priority(fVar);
    }

    /**
     * Stores obj under option nVar; setting the same option again replaces the earlier value.
     */
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> nVar, Y obj) {
        return (AppRequestBuilder<TranscodeType>) super.set(nVar, obj);
    }

}
