/*
 * Provides two shared callbacks that take a Throwable and drop it: each checks that the argument
 * is not null and then returns null rather than Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreThrowableLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * LOGGING and SILENT behave identically; neither variant writes anything anywhere.
     */
    public static final IgnoreThrowableLambda LOGGING = new IgnoreThrowableLambda(1);
    public static final IgnoreThrowableLambda SILENT = new IgnoreThrowableLambda(0);
    // Selects which of the merged callbacks runs.
    public final int variant;
    public IgnoreThrowableLambda(int i) {
        super(1);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        switch (this.variant) {
            case 0:
                // A non-Throwable argument fails at the cast, while null passes the cast and is
                // then rejected by this check.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return obj2;
            case 1:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return obj2;
            default:
                throw null;
        }
    }
}
