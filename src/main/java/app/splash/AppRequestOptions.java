package app.splash;

import g.d.a.m.s;
import g.d.a.m.u.j;
import g.d.a.q.a;

// Request options whose chained calls keep returning this type.
final public class AppRequestOptions extends g.d.a.q.e implements Cloneable {

    /**
     * Each override only narrows the return type by cast; the cast throws if the superclass ever
     * returns another type.
     */
    @Override
    public a A(g.d.a.m.m m_val) {
        return (AppRequestOptions) super.A(m_val);
    }

    @Override
    public a B(boolean z) {
        return (AppRequestOptions) super.B(z);
    }

    @Override
    public a C(s p0) {
        // Forwards to D with true rather than to the superclass C.
        return (AppRequestOptions) super.D(p0, true);
    }

    @Override
    public a G(boolean p0) {
        return (AppRequestOptions) super.G(p0);
    }

    /**
     * Public name for b; gives the same result as calling b with these options.
     */
    public AppRequestOptions setOptions(a<?> options) {
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public a b(a baseRequestOptions) {
        return (AppRequestOptions) super.b(baseRequestOptions);
    }

    @Override
    public a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public Object clone() {
        // Calls super.g_4 directly, so the g_4 override below is not involved in cloning.
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public a g_4()
    {
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public a h(Class cls) {
        return (AppRequestOptions) super.h(cls);
    }

    @Override
    public a i(j j_val) {
        return (AppRequestOptions) super.i(j_val);
    }

    @Override
    public a k(g.d.a.m.w.c.m mVar) {
        return (AppRequestOptions) super.k(mVar);
    }

    @Override
    public a n(int i) {
        return (AppRequestOptions) super.n(i);
    }

    @Override
    public a q() {
        // Sets x directly and returns this without calling the superclass version.
        this.x = true;
        return this;
    }

    @Override
    public a r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public a s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public a t() {
        return (AppRequestOptions) super.t();
    }

    @Override
    public a v(int i, int i2) {
        return (AppRequestOptions) super.v(i, i2);
    }

    @Override
    public a w(int i) {
        return (AppRequestOptions) super.w(i);
    }

    @Override
    public a x(g.d.a.f fVar) {
        return (AppRequestOptions) super.x(fVar);
    }

    @Override
    public a z(g.d.a.m.n nVar, Object obj) {
        return (AppRequestOptions) super.z(nVar, obj);
    }

}
