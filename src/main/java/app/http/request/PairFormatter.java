package app.http.request;

public final class PairFormatter extends f0.p.c.h implements f0.p.b.l<f0.d<? extends String, ? extends String>, String> {
    public static final PairFormatter INSTANCE = new PairFormatter();

    /**
     * Joins the pair's two strings with '=' and escapes nothing. For example, "a" and "1" give
     * "a=1".
     */
    @Override
    public String d(f0.d<? extends String, ? extends String> pair) {
        String some = (String)pair.e;
        String sv = (String)pair.f;

        return some+"="+sv;
    }

    public PairFormatter() {
        super(1);
    }
}
