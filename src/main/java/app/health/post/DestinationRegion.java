/*
 * Holds three nullable string fields as an immutable value whose Gson keys are fixed by
 * @SerializedName. equals, hashCode and toString all cover the same three fields in the same
 * order, so equal instances always hash alike.
 */
package app.health.post;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class DestinationRegion {
    @SerializedName("destProv")
    private final String destProv;

    @SerializedName("destKab")
    private final String destKab;

    @SerializedName("destKec")
    private final String destKec;

    /**
     * Leaves all three fields null; a null field counts as 0 in hashCode and prints as null in
     * toString.
     */
    public DestinationRegion() {
        this(null, null, null);
    }

    public DestinationRegion(String destProv, String destKab, String destKec) {
        this.destProv = destProv;
        this.destKab = destKab;
        this.destKec = destKec;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DestinationRegion) {
                DestinationRegion destinationRegion = (DestinationRegion)obj;
                return (Objects.equals(this.destProv, destinationRegion.destProv) && Objects.equals(this.destKab, destinationRegion.destKab) && Objects.equals(this.destKec, destinationRegion.destKec));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((h(destProv)*31)+h(destKab))*31+h(destKec), with null as 0; with
        // only destProv set to "a" (hash 97) this gives 97*961 = 93217, and int overflow just
        // wraps.
        int j;
        String destProv = this.destProv;
        byte zero = 0;
        if (destProv != null) {
            j = destProv.hashCode();
        } else {
            j = 0;
        }
        j *= 31;
        String destKab = this.destKab;
        int i;
        if (destKab != null) {
            i = destKab.hashCode();
        } else {
            i = 0;
        }
        i = (j + i) * 31;
        String destKec = this.destKec;
        j = zero;
        if (destKec != null)
            j = destKec.hashCode();
        return i + j;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WilayahDest(destProv=");
        builder.append(this.destProv);
        builder.append(", destKab=");
        builder.append(this.destKab);
        builder.append(", destKec=");
        builder.append(this.destKec);
        builder.append(")");
        return builder.toString();
    }
}
