package f0.u;

import kotlin.jvm.functions.Function1;

// Maps each range to the matching substring of the sequence.
final public class j extends kotlin.jvm.internal.Lambda<String> implements Function1<kotlin.ranges.IntRange, String> {
    public final CharSequence e;
    public j(CharSequence sequence) {
        super(1);
        this.e = sequence;
    }
    /**
     * Expects an IntRange; any other argument fails the cast.
     */
    @Override
    public String invoke(kotlin.ranges.IntRange o)
    {
        kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(range, "it");
        return kotlin.text.StringsKt.substring(this.e, range);
    }
}
