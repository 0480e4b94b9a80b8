package unnamed;

/**
 * LOGGING and SILENT behave the same: each casts the argument to Throwable and returns null.
 */
public final class IgnoreThrowableLambda extends f0.p.c.h implements f0.p.b.l {
    public static final IgnoreThrowableLambda LOGGING = new IgnoreThrowableLambda(1);
    public static final IgnoreThrowableLambda SILENT = new IgnoreThrowableLambda(0);
    // Selects which of the merged callbacks runs.
    public final int variant;
    public IgnoreThrowableLambda(int i) {
        super(1);
        this.variant = i;
    }

    @Override
    public final Object d(Object obj) {
        Object obj2 = null;
        switch (this.variant) {
            case 0:
                // An argument that is not a Throwable fails this cast with ClassCastException.
                f0.p.c.g.f((Throwable) obj, "it");
                return obj2;
            case 1:
                f0.p.c.g.f((Throwable) obj, "it");
                return obj2;
            default:
                throw null;
        }
    }
}
