package app.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.request.i;

public class AppRequestManager extends i {

    public AppRequestManager(g.d.a.c glide, g.d.a.n.h hVar, g.d.a.n.m mVar, Context context) {
        super(glide, hVar, mVar, context);
    }

    @Override
    public synchronized i d(g.d.a.q.e eVar) {
        // Returns this manager whatever super.d returns.
        super.d(eVar);
        return this;
    }

    @Override
    public g.d.a.h l(Class cls) {
        // Every builder from this manager is an AppRequestBuilder, which the casts in the methods
        // below rely on.
        return new AppRequestBuilder(this.e_3, this, cls, this.f_3);
    }

    @Override
    public g.d.a.h m() {
        // Bitmap requests start from the i.p options.
        return (AppRequestBuilder) l(Bitmap.class).I_2(i.p);
    }

    @Override
    public g.d.a.h n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public g.d.a.h p(Bitmap bitmap) {
        // Each load method starts from a fresh n() builder and then sets the model.
        return (AppRequestBuilder) n().N(bitmap);
    }

    @Override
    public g.d.a.h q(Integer num) {
        return (AppRequestBuilder) n().O(num);
    }

    @Override
    public g.d.a.h r(Object obj) {
        return (AppRequestBuilder) n().P(obj);
    }

    @Override
    public g.d.a.h s(String str) {
        return (AppRequestBuilder) n().Q(str);
    }

    // Options of another type are copied into AppRequestOptions first.
    @Override
    public void v(g.d.a.q.e eVar)
    {
        if (eVar instanceof AppRequestOptions)
            super.v(eVar);
        else
            super.v(new AppRequestOptions().setOptions(eVar));
    }

    public AppRequestBuilder<Drawable> loadResourceId(Integer num) {
        return  (AppRequestBuilder) n().O(num);
    }

    public AppRequestBuilder<Drawable> loadObject(Object obj) {
        return (AppRequestBuilder) n().P(obj);
    }
}
