/*
 * Models one entry of a JSON list with fifteen fields, filled by Gson through the @SerializedName
 * keys. The fields include names, flags, arrival and created strings, vehicle and passport text,
 * and several Integer codes. Getters exist for seven of them: arrival, countryorigin, flag, hac,
 * id, nama and type. equals, hashCode and toString each walk all fifteen fields in declaration
 * order, so a field added here has to be added to all three to keep equal entries hashing alike.
 */
package app.hac.data.country;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CountryListData {
    @SerializedName("citizen")
    private final String citizen = null;
    @SerializedName("flag")
    private final String flag = null;
    /**
     * arrival and created are kept as the raw JSON strings; no date parsing happens in this class.
     */
    @SerializedName("arrival")
    private final String arrival = null;
    @SerializedName("created")
    private final String created = null;
    /**
     * Gson matches on the annotation's key vehicle_no, not on the field name. The field can
     * therefore be renamed without changing the mapping, as long as the annotation stays.
     */
    @SerializedName("vehicle_no")
    private final String vehicleNo = null;
    @SerializedName("hac")
    private final String hac = null;
    @SerializedName("vehicle")
    private final String vehicle = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("passport")
    private final String passport = null;
    /**
     * hacrelated, id, visitor and type are boxed Integers, so a missing key yields null rather
     * than 0.
     */
    @SerializedName("hacrelated")
    private final Integer hacrelated = null;
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("visitor")
    private final Integer visitor = null;
    @SerializedName("origflag")
    private final String origflag = null;
    @SerializedName("countryorigin")
    private final String countryorigin = null;
    @SerializedName("type")
    private final Integer type = null;

    public final String getArrival() {
        return this.arrival;
    }

    public final String getCountryorigin() {
        return this.countryorigin;
    }

    public final String getFlag() {
        return this.flag;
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

    public final Integer getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CountryListData) {
                CountryListData countryListData = (CountryListData) o;
                // The fifteen comparisons run in declaration order and stop at the first mismatch.
                // Because Intrinsics.areEqual treats null on both sides as equal, two entries
                // parsed from empty JSON objects compare equal.
                if (!Intrinsics.areEqual(this.citizen, countryListData.citizen) || !Intrinsics.areEqual(this.flag, countryListData.flag) || !Intrinsics.areEqual(this.arrival, countryListData.arrival) || !Intrinsics.areEqual(this.created, countryListData.created) || !Intrinsics.areEqual(this.vehicleNo, countryListData.vehicleNo) || !Intrinsics.areEqual(this.hac, countryListData.hac) || !Intrinsics.areEqual(this.vehicle, countryListData.vehicle) || !Intrinsics.areEqual(this.nama, countryListData.nama) || !Intrinsics.areEqual(this.passport, countryListData.passport) || !Intrinsics.areEqual(this.hacrelated, countryListData.hacrelated) || !Intrinsics.areEqual(this.id, countryListData.id) || !Intrinsics.areEqual(this.visitor, countryListData.visitor) || !Intrinsics.areEqual(this.origflag, countryListData.origflag) || !Intrinsics.areEqual(this.countryorigin, countryListData.countryorigin) || !Intrinsics.areEqual(this.type, countryListData.type)) {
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
        // i holds the hash of the last field, type, and stays 0 when type is null.
        int i = 0;
        String str = this.citizen;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.flag;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.arrival;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.created;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.vehicleNo;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.hac;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.vehicle;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.nama;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.passport;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        Integer num = this.hacrelated;
        int hashCode10 = (hashCode9 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.id;
        int hashCode11 = (hashCode10 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.visitor;
        int hashCode12 = (hashCode11 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str10 = this.origflag;
        int hashCode13 = (hashCode12 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.countryorigin;
        int hashCode14 = (hashCode13 + (str11 != null ? str11.hashCode() : 0)) * 31;
        Integer num4 = this.type;
        if (num4 != null) {
            i = num4.hashCode();
        }
        // Each step multiplies the running total by 31 before adding the next field, and the int
        // arithmetic wraps silently. An entry with only type set to 5 hashes to 5. An entry with
        // only citizen set to "a" hashes to 97 times 31 to the fourteenth power, cut to 32 bits.
        return hashCode14 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacCountryList. The output lists all fifteen fields, including
        // the passport and vehicle values.
        sb.append("HacCountryList(citizen=");
        sb.append(this.citizen);
        sb.append(", flag=");
        sb.append(this.flag);
        sb.append(", arrival=");
        sb.append(this.arrival);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", vehicleNo=");
        sb.append(this.vehicleNo);
        sb.append(", hac=");
        sb.append(this.hac);
        sb.append(", vehicle=");
        sb.append(this.vehicle);
        sb.append(", nama=");
        sb.append(this.nama);
        sb.append(", passport=");
        sb.append(this.passport);
        sb.append(", hacrelated=");
        sb.append(this.hacrelated);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", visitor=");
        sb.append(this.visitor);
        sb.append(", origflag=");
        sb.append(this.origflag);
        sb.append(", countryorigin=");
        sb.append(this.countryorigin);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }
}
