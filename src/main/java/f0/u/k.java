package f0.u;

public final class k {
    public static final String a;
    static {
        // Read once at class load, so later changes to the property are not seen.
        String property = System.getProperty("line.separator");
        f0.p.c.g_2.c(property);
        a = property;
    }
}
