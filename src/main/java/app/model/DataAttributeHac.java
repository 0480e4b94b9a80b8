/*
 * Pairs a title with a valueText string as an immutable value compared field by field, and either
 * field may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DataAttributeHac {
    public final String title;
    public final String valueText;

    public DataAttributeHac(String title, String valueText) {
        this.title = title;
        this.valueText = valueText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataAttributeHac) {
                DataAttributeHac dataAttributeHac = (DataAttributeHac) obj;
                // Both fields must match, and null equals only null, as Intrinsics.areEqual does.
                if (Intrinsics.areEqual(this.title, dataAttributeHac.title) && Intrinsics.areEqual(this.valueText, dataAttributeHac.valueText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int i = 0;
        // The result is title's hash times 31 plus valueText's hash, with each null counting as 0.
        // It follows the same two fields that equals checks.
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String valueText = this.valueText;
        if (valueText != null) {
            i = valueText.hashCode();
        }
        return titleHash + i;
    }

    @Override
    public String toString() {
        // The printed label is spelled DataAtributteHac rather than the class name, so searches of
        // logged output must use that spelling.
        StringBuilder builder = new StringBuilder("DataAtributteHac(title=");
        builder.append(this.title);
        builder.append(", valueText=");
        builder.append(this.valueText);
        builder.append(")");
        return builder.toString();
    }
}
