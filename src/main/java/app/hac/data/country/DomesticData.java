/*
 * Holds seven values of one JSON record (citizen, nama, arrival, created, id, hac and dest),
 * filled by Gson from the @SerializedName keys. Every field except created has a getter. equals,
 * hashCode and toString share the declaration order of the fields, which keeps equals and hashCode
 * consistent.
 */
package app.hac.data.country;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DomesticData {
    @SerializedName("citizen")
    private final String citizen = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("arrival")
    private final String arrival = null;
    @SerializedName("created")
    private final String created = null;
    /**
     * id is the only non-String field; it stays null, not 0, when the key is absent.
     */
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("hac")
    private final String hac = null;
    @SerializedName("dest")
    private final String dest = null;

    public final String getArrival() {
        return this.arrival;
    }

    public final String getCitizen() {
        return this.citizen;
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

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DomesticData) {
                DomesticData domesticData = (DomesticData) o;
                // Compares all seven fields, created included, with null equal only to null. The
                // chain returns false at the first field that differs.
                if (!Intrinsics.areEqual(this.citizen, domesticData.citizen) || !Intrinsics.areEqual(this.nama, domesticData.nama) || !Intrinsics.areEqual(this.arrival, domesticData.arrival) || !Intrinsics.areEqual(this.created, domesticData.created) || !Intrinsics.areEqual(this.id, domesticData.id) || !Intrinsics.areEqual(this.hac, domesticData.hac) || !Intrinsics.areEqual(this.dest, domesticData.dest)) {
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
        String str = this.citizen;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.nama;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.arrival;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.created;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num = this.id;
        int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 31;
        String str5 = this.hac;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.dest;
        if (str6 != null) {
            i = str6.hashCode();
        }
        // The running total is multiplied by 31 after each of the first six fields, and the dest
        // hash is added last. A record holding only dest "b" hashes to 98, and one holding only id
        // 1 hashes to 1*31*31 = 961.
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacDomestic rather than the class name.
        sb.append("HacDomestic(citizen=");
        sb.append(this.citizen);
        sb.append(", nama=");
        sb.append(this.nama);
        sb.append(", arrival=");
        sb.append(this.arrival);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", hac=");
        sb.append(this.hac);
        sb.append(", dest=");
        sb.append(this.dest);
        sb.append(")");
        return sb.toString();
    }
}
