/*
 * Holds seven values of one JSON record (hac, nama, negara, arrival, created, id and dest), mapped
 * by Gson through @SerializedName. Every field except created has a getter. equals, hashCode and
 * toString all follow the declaration order, so the same fields decide both equality and the hash.
 */
package app.hac.data.country;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ForeignData {
    @SerializedName("hac")
    private final String hac = null;
    @SerializedName("nama")
    private final String nama = null;
    /**
     * Unlike DomesticData, this record has negara in place of citizen; the other six keys match.
     */
    @SerializedName("negara")
    private final String negara = null;
    @SerializedName("arrival")
    private final String arrival = null;
    @SerializedName("created")
    private final String created = null;
    /**
     * id is a boxed Integer and is null when the JSON omits it.
     */
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("dest")
    private final String dest = null;

    public final String getArrival() {
        return this.arrival;
    }

    public final String getDest() {
        return this.dest;
    }

    public final String getHac() {
        return this.hac;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getNama() {
        return this.nama;
    }

    public final String getNegara() {
        return this.negara;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ForeignData) {
                ForeignData foreignData = (ForeignData) o;
                // Each field is compared with Intrinsics.areEqual, which matches null only to
                // null. The first mismatch returns false.
                if (!Intrinsics.areEqual(this.hac, foreignData.hac) || !Intrinsics.areEqual(this.nama, foreignData.nama) || !Intrinsics.areEqual(this.negara, foreignData.negara) || !Intrinsics.areEqual(this.arrival, foreignData.arrival) || !Intrinsics.areEqual(this.created, foreignData.created) || !Intrinsics.areEqual(this.id, foreignData.id) || !Intrinsics.areEqual(this.dest, foreignData.dest)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        String str = this.hac;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.nama;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.negara;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.arrival;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.created;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num = this.id;
        int hashCode6 = (hashCode5 + (num != null ? num.hashCode() : 0)) * 31;
        String str6 = this.dest;
        if (str6 != null) {
            i = str6.hashCode();
        }
        // hac is folded first and so is multiplied by 31 six times: a record holding only hac "a"
        // hashes to 97*31^6 with int wraparound. dest, folded last, adds its hash unscaled.
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacForegn; searches of logged output need that exact text.
        sb.append("HacForegn(hac=");
        sb.append(this.hac);
        sb.append(", nama=");
        sb.append(this.nama);
        sb.append(", negara=");
        sb.append(this.negara);
        sb.append(", arrival=");
        sb.append(this.arrival);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", dest=");
        sb.append(this.dest);
        sb.append(")");
        return sb.toString();
    }
}
