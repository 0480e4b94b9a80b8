/*
 * Publishes one static int array of attribute ids; final fixes only the array reference, so its
 * entries can still be changed.
 */
package maps;

/** Attribute resource ids. */
public final class AttrIds {
    public static final int[] attrIds = {2130903092, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181,
            2130903182, 2130903524, 2130903525, 2130903526, 2130903527, 2130903613, 2130903616, 2130903991, 2130903992,
            2130903993, 2130903994, 2130903995, 2130903996, 2130903997, 2130903998, 2130904004, 2130904032};
}
