/*
 * Formats a key-value pair as key=value without escaping either side. For example, ("page", "2")
 * becomes page=2, and a null side appears as the text null.
 */
package app.http.request;

public final class PairFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<kotlin.Pair<? extends String, ? extends String>, String> {
    public static final PairFormatter INSTANCE = new PairFormatter();

    @Override
    public String invoke(kotlin.Pair<? extends String, ? extends String> pair) {
        String some = (String)pair.getFirst();
        String sv = (String)pair.getSecond();

        return some+"="+sv;
    }

    public PairFormatter() {
        super(1);
    }
}
