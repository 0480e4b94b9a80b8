/*
 * Replaces Glide's RequestManager so that the builders and options it hands out are the app's own
 * subclasses. Builders are made in as(): the superclass's asBitmap and asDrawable go through it,
 * which is why their results, and those of every load method, can be cast to AppRequestBuilder.
 * setRequestOptions keeps the manager's stored default options of type AppRequestOptions.
 */
package app.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle hVar, RequestManagerTreeNode mVar, Context context) {
        super(glide, hVar, mVar, context);
    }

    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(RequestOptions eVar) {
        // Returns this manager whatever super.applyDefaultRequestOptions returns.
        super.applyDefaultRequestOptions(eVar);
        return this;
    }

    /**
     * Passes this manager in as the builder's RequestManager, so requests started from the builder
     * are tracked by this manager and follow its lifecycle.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        return new AppRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // Bitmap requests start from RequestManager's bitmap decode options.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<Drawable> load(Bitmap bitmap) {
        // Each load method starts from a fresh asDrawable() builder and then sets the model.
        return (AppRequestBuilder<Drawable>) asDrawable().load(bitmap);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Integer num) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(num);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Object obj) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(obj);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String str) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(str);
    }

    // Options of another type are copied into AppRequestOptions first.
    @Override
    protected synchronized void setRequestOptions(RequestOptions eVar)
    {
        // The type check keeps an instance that already matches from being wrapped a second time.
        if (eVar instanceof AppRequestOptions)
            super.setRequestOptions(eVar);
        else
            super.setRequestOptions(new AppRequestOptions().setOptions(eVar));
    }

    /**
     * Gives the same builder as load(Integer): an asDrawable builder with the number as its model.
     */
    public AppRequestBuilder<Drawable> loadResourceId(Integer num) {
        return  (AppRequestBuilder<Drawable>) asDrawable().load(num);
    }

    /**
     * Same result as load(Object).
     */
    public AppRequestBuilder<Drawable> loadObject(Object obj) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(obj);
    }
}
