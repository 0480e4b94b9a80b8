/*
 * Answers a yes/no question about the countryCode on the outer object reached through a
 * ValidationSetup target. Variant 0 is true only when that code equals "ID", and variant 1 gives
 * the opposite answer.
 */
package app.hac.callback;


public final class IdTypeCheck extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public IdTypeCheck(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Boolean invoke() {
        boolean z = true;
        switch (this.variant) {
            case 0:
                // areEqual accepts null, so a null countryCode gives false here and true in
                // variant 1.
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(((ValidationSetup) this.target).form.outer.countryCode, "ID"));
            case 1:
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(((ValidationSetup) this.target).form.outer.countryCode, "ID") ? false : z);
            default:
                throw null;
        }
    }
}
