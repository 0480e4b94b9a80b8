/*
 * Caches the system line separator in a at class load; fails if absent.
 */
package f0.u;

public final class k {
    public static final String a;
    static {
        String property = System.getProperty("line.separator");
        kotlin.jvm.internal.Intrinsics.checkNotNull(property);
        a = property;
    }
}
