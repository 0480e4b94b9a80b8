package f0.u;

import f0.p.b.l;

// Maps each range to the matching substring of the sequence.
final public class j extends f0.p.c.h implements l<f0.r.c, String> {
    public final CharSequence e;
    public j(CharSequence sequence) {
        super(1);
        this.e = sequence;
    }
    /**
     * Expects an f0.r.c range; any other argument fails the cast.
     */
    @Override
    public Object d(Object o)
    {
        f0.r.c range = (f0.r.c) o;
        f0.p.c.g_2.e(range, "it");
        return g_2.C(this.e, range);
    }
}
