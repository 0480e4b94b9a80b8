/*
 * Holds four values of one JSON record (id, nama, hac and data), read by Gson from the
 * @SerializedName keys and each returned by its own getter. equals, hashCode and toString use the
 * four fields in that order.
 */
package app.hac.data.country;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FoundedData {
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("hac")
    private final String hac = null;
    /**
     * data is held as a plain String; any structure inside it is left to the caller to read.
     */
    @SerializedName("data")
    private final String data = null;

    public final String getData() {
        return this.data;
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
            if (o instanceof FoundedData) {
                FoundedData foundedData = (FoundedData) o;
                if (!Intrinsics.areEqual(this.id, foundedData.id) || !Intrinsics.areEqual(this.nama, foundedData.nama) || !Intrinsics.areEqual(this.hac, foundedData.hac) || !Intrinsics.areEqual(this.data, foundedData.data)) {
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
        Integer num = this.id;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.nama;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.hac;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.data;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // With only id 1 set, the hash is 1*31*31*31 = 29791. With only data "a" set, it is 97,
        // since the last field is added without scaling.
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacFounded rather than the class name.
        sb.append("HacFounded(id=");
        sb.append(this.id);
        sb.append(", nama=");
        sb.append(this.nama);
        sb.append(", hac=");
        sb.append(this.hac);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
