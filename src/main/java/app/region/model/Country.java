/*
 * Value type pairing a name and an id, with toString, hashCode and equals derived from both
 * fields. Both fields are final and initialized to null, so every instance prints
 * Country(name=null, id=null), hashes to 0 and equals every other Country.
 */
package app.region.model;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    public final String name = null;
    public final String id = null;

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Country(name=");
        builder.append(this.name).append(", id=");
        return builder.append(this.id).append(")").toString();
    }

    public int hashCode() {
        String value = this.name;
        int idHash = 0;
        // Computes 31 times the hash of name plus the hash of id, counting null as 0. For example,
        // a null name and id "a" would give 0 + 97 = 97.
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = this.id;
        if (value != null) {
            idHash = value.hashCode();
        }

        return result + idHash;
    }

    /**
     * Equal only to another Country whose name and id both pass Intrinsics.areEqual. Null is never equal,
     * because instanceof is false.
     */
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof Country) {
                Country that = (Country)other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.id, that.id)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
