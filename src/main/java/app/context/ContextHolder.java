package app.context;

import android.content.Context;

/**
 * The field stays null until some code assigns it.
 */
public final class ContextHolder {
    // supplies a Context when invoked
    public static kotlin.jvm.functions.Function0<? extends Context> contextGetter;
}
