package app.splash;

import android.content.Context;
import android.graphics.Bitmap;

import app.request.i;
import g.d.a.m.s;
import g.d.a.m.u.j;
import g.d.a.m.w.c.r;
import g.d.a.q.a;
import g.d.a.q.d;

import java.util.ArrayList;

public class AppRequestBuilder<TranscodeType> extends g.d.a.h<TranscodeType> implements Cloneable
{
    public AppRequestBuilder(g.d.a.c glide, i i, Class<TranscodeType> cls, Context context) {
        super(glide, i, cls, context);
    }

    @Override
    public a A(g.d.a.m.m m_val) {
        return (AppRequestBuilder) super.A(m_val);
    }

    @Override
    public a B(boolean z) {
        return (AppRequestBuilder) super.B(z);
    }

    @Override
    public a C(s p0) {
        // Forwards to D with true rather than to the superclass C.
        return (AppRequestBuilder) super.D(p0, true);
    }

    @Override
    public a G(boolean p0) {
        return (AppRequestBuilder) super.G(p0);
    }

    @Override
    public g.d.a.h H(d dVar) {
        // Null listeners are ignored. The list is created on the first non-null one, and
        // duplicates are kept in order.
        if (dVar != null) {
            if (this.K == null) {
                this.K = new ArrayList();
            }
            this.K.add(dVar);
        }
        return this;
    }

    @Override
    public g.d.a.h I_2(a baseRequestOptions) {
        return (AppRequestBuilder) super.I_2(baseRequestOptions);
    }

    @Override
    public g.d.a.h N(Bitmap bitmap) {
        // Unlike P and Q, a bitmap model also gets the options built by g.d.a.q.e.H(j.b).
        this.J = bitmap;
        this.M = true;
        return (AppRequestBuilder) I_2(g.d.a.q.e.H(j.b));
    }

    @Override
    public g.d.a.h O(Integer num) {
        return (AppRequestBuilder) super.O(num);
    }

    @Override
    public g.d.a.h P(Object obj) {
        // Stores the model and sets M without touching the options.
        this.J = obj;
        this.M = true;
        return this;
    }

    @Override
    public g.d.a.h Q(String str) {
        this.J = str;
        this.M = true;
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    public AppRequestBuilder<TranscodeType> dontTransition() {
        // Sets C on whatever E returns; the cast assumes E returns this builder.
        a options = E(g.d.a.m.w.c.m.a, new r());
        options.C = true;
        return (AppRequestBuilder) options;
    }

    @Override
    public a b(a baseRequestOptions) {
        // Routes b through I_2, so both entry points apply options the same way.
        return (AppRequestBuilder) super.I_2(baseRequestOptions);
    }

    @Override
    public a d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    public a g_4()
    {
        // Uses the clone override above, so the copy is still an AppRequestBuilder.
        return this.clone();
    }

    @Override
    public a h(Class cls) {
        return (AppRequestBuilder) super.h(cls);
    }

    @Override
    public a i(j j_val) {
        return (AppRequestBuilder) super.i(j_val);
    }

    @Override
    public a k(g.d.a.m.w.c.m mVar) {
        return (AppRequestBuilder) super.k(mVar);
    }

    @Override
    public a n(int i) {
        return (AppRequestBuilder) super.n(i);
    }

    @Override
    public a r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public a s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    public a t() {
        return (AppRequestBuilder) super.t();
    }

    @Override
    public a v(int i, int i2) {
        return (AppRequestBuilder) super.v(i, i2);
    }

    @Override
    public a w(int i) {
        return (AppRequestBuilder) super.w(i);
    }

    @Override
    public a x(g.d.a.f fVar) {
        return (AppRequestBuilder) super.x(fVar);
    }

    @Override
    public a z(g.d.a.m.n nVar, Object obj) {
        return (AppRequestBuilder) super.z(nVar, obj);
    }

}
