/*
 * Holds one two-element int array, FontTextView, for use by other code.
 */
package app.context;

public final class FontAttrs {
    public static final int[] FontTextView = {2130903159, 2130903812};
}
