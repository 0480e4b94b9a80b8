/*
 * Every override calls the superclass and casts. The cast holds because the superclass returns
 * this object or, once autoClone has been called, a clone, and clone keeps the runtime class.
 * AppRequestManager relies on setOptions to turn any options it receives into this type.
 */
package app.splash;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Request options whose chained calls keep returning this type.
final public class AppRequestOptions extends RequestOptions implements Cloneable {

    /**
     * m_val becomes part of the cache key, so loads that differ only in signature are cached
     * apart.
     */
    @Override
    public AppRequestOptions signature(Key m_val) {
        return (AppRequestOptions) super.signature(m_val);
    }

    /**
     * When z is true, the memory cache is neither read nor written for this request; the disk
     * cache is unaffected.
     */
    @Override
    public AppRequestOptions skipMemoryCache(boolean z) {
        return (AppRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> p0) {
        // The superclass forwards to transform(p0, true): the transformation is required.
        return (AppRequestOptions) super.transform(p0);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean p0) {
        return (AppRequestOptions) super.useAnimationPool(p0);
    }

    /**
     * Public name for apply; gives the same result as calling apply with these options.
     */
    public AppRequestOptions setOptions(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> baseRequestOptions) {
        return (AppRequestOptions) super.apply(baseRequestOptions);
    }

    /**
     * After this call, each option change works on a copy and returns that copy, leaving this
     * object unchanged; this object is also locked.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * The copy has its own options and transformation map and is neither locked nor auto-cloning,
     * so it can be changed freely.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy j_val) {
        return (AppRequestOptions) super.diskCacheStrategy(j_val);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy mVar) {
        return (AppRequestOptions) super.downsample(mVar);
    }

    @Override
    public AppRequestOptions error(int i) {
        return (AppRequestOptions) super.error(i);
    }

    /**
     * Once the options are locked, any later setter throws IllegalStateException, unless autoClone
     * was called first.
     */
    @Override
    public AppRequestOptions lock() {
        // Sets the locked flag and returns this.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int i, int i2) {
        return (AppRequestOptions) super.override(i, i2);
    }

    @Override
    public AppRequestOptions placeholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override
    public AppRequestOptions priority(Priority fVar) {
        return (AppRequestOptions) super.priority(fVar);
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> nVar, Y obj) {
        return (AppRequestOptions) super.set(nVar, obj);
    }

}
