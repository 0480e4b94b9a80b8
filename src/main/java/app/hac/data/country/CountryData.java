/*
 * Pairs a flag string with a country string, read by Gson from the JSON keys flag and country and
 * each exposed by a getter. equals and hashCode compare and hash just these two fields.
 */
package app.hac.data.country;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CountryData {
    @SerializedName("flag")
    private final String flag = null;
    @SerializedName("country")
    private final String country = null;

    public final String getCountry() {
        return this.country;
    }

    public final String getFlag() {
        return this.flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CountryData) {
                CountryData countryData = (CountryData) o;
                if (!Intrinsics.areEqual(this.flag, countryData.flag) || !Intrinsics.areEqual(this.country, countryData.country)) {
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
        String str = this.flag;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.country;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // flag null and country "a" give 0*31 + 97 = 97. Swapping the two values gives 97*31 + 0 =
        // 3007, so field order matters to the hash.
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacCountry rather than the class name.
        sb.append("HacCountry(flag=");
        sb.append(this.flag);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(")");
        return sb.toString();
    }
}
