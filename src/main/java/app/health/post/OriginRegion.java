/*
 * Stores three nullable origin strings as an immutable value, in the same shape as the destination
 * region, with Gson keys pinned by @SerializedName. equals, hashCode and toString cover the same
 * fields in the same order.
 */
package app.health.post;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class OriginRegion {
    @SerializedName("fromProv")
    private final String fromProv;

    @SerializedName("fromKab")
    private final String fromKab;

    @SerializedName("fromKec")
    private final String fromKec;

    /**
     * All fields are null; such an instance equals any other all-null OriginRegion and hashes to
     * 0.
     */
    public OriginRegion() {
        this(null, null, null);
    }

    public OriginRegion(String fromProv, String fromKab, String fromKec) {
        this.fromProv = fromProv;
        this.fromKab = fromKab;
        this.fromKec = fromKec;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OriginRegion) {
                OriginRegion originRegion = (OriginRegion)obj;
                return (Objects.equals(this.fromProv, originRegion.fromProv) && Objects.equals(this.fromKab, originRegion.fromKab) && Objects.equals(this.fromKec, originRegion.fromKec));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((h(fromProv)*31)+h(fromKab))*31+h(fromKec) with null as 0, so fromKec "a"
        // alone gives 97 while fromProv "a" alone gives 93217.
        int j;
        String fromProv = this.fromProv;
        byte zero = 0;
        if (fromProv != null) {
            j = fromProv.hashCode();
        } else {
            j = 0;
        }
        j *= 31;
        String fromKab = this.fromKab;
        int i;
        if (fromKab != null) {
            i = fromKab.hashCode();
        } else {
            i = 0;
        }
        i = (j + i) * 31;
        String fromKec = this.fromKec;
        j = zero;
        if (fromKec != null)
            j = fromKec.hashCode();
        return i + j;
    }

    @Override
    public String toString() {
        // The label printed is WilayahFrom, which differs from the class name.
        StringBuilder builder = new StringBuilder("WilayahFrom(fromProv=");
        builder.append(this.fromProv);
        builder.append(", fromKab=");
        builder.append(this.fromKab);
        builder.append(", fromKec=");
        builder.append(this.fromKec);
        builder.append(")");
        return builder.toString();
    }
}
