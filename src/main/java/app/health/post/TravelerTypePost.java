/*
 * Holds one traveler record like TravelerPost, but with a type value first and three reassignable
 * lists of DestinationRegion, OriginRegion and SymptomPost entries. The fifteen scalar fields are
 * public, final and nullable, and carry no @SerializedName, so under Gson's default naming their
 * keys are the field names. equals, hashCode and toString walk all eighteen fields in declaration
 * order, delegating the lists to List.equals, List.hashCode and each element's own methods.
 */
package app.health.post;

import java.util.List;
import java.util.Objects;

public final class TravelerTypePost {
    /**
     * Boxed and public; null and 0 are different values for equals and toString, though both
     * contribute 0 to hashCode.
     */
    public final Integer type;

    public final Integer hacrelated;

    public final String namadepan;

    public final String namabelakang;

    public final Integer umur;

    public final Integer kelamin;

    public final String kebangsaan;

    public final String passport;

    public final String ina_address;

    public final String ina_phone;

    public final String ina_arrival;

    public final String foreigncountry;

    public final String vehicle_name;

    public final String vehicle_no;

    public final String seat_no;

    /**
     * Reassignable and mutable; equals and hashCode read it live, so changing it while the object
     * is a hash key breaks lookups.
     */
    public List<DestinationRegion> wilayahDest;

    /**
     * Holds OriginRegion items; order matters, since List.equals compares position by position.
     */
    public List<OriginRegion> wilayahFrom;

    /**
     * Same SymptomPost list type as in TravelerPost; a null list hashes as 0 but an empty one as
     * 1.
     */
    public List<SymptomPost> healty;

    /**
     * Passes eighteen nulls, so every scalar and all three lists start null.
     */
    public TravelerTypePost() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Keeps the caller's list references as they are, so the caller's later edits change this
     * object's equality and hash.
     */
    public TravelerTypePost(Integer type, Integer hacrelated, String namadepan, String namabelakang, Integer umur, Integer kelamin, String kebangsaan, String passport, String ina_address, String ina_phone, String ina_arrival, String foreigncountry, String vehicle_name, String vehicle_no, String seat_no, List<DestinationRegion> wilayahDest, List<OriginRegion> wilayahFrom, List<SymptomPost> healty) {
        this.type = type;
        this.hacrelated = hacrelated;
        this.namadepan = namadepan;
        this.namabelakang = namabelakang;
        this.umur = umur;
        this.kelamin = kelamin;
        this.kebangsaan = kebangsaan;
        this.passport = passport;
        this.ina_address = ina_address;
        this.ina_phone = ina_phone;
        this.ina_arrival = ina_arrival;
        this.foreigncountry = foreigncountry;
        this.vehicle_name = vehicle_name;
        this.vehicle_no = vehicle_no;
        this.seat_no = seat_no;
        this.wilayahDest = wilayahDest;
        this.wilayahFrom = wilayahFrom;
        this.healty = healty;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TravelerTypePost) {
                TravelerTypePost travelerTypePost = (TravelerTypePost)obj;
                // A null list equals only null, so records that differ only in a null versus an
                // empty list are unequal.
                return (Objects.equals(this.type, travelerTypePost.type) && Objects.equals(this.hacrelated, travelerTypePost.hacrelated) && Objects.equals(this.namadepan, travelerTypePost.namadepan) && Objects.equals(this.namabelakang, travelerTypePost.namabelakang) && Objects.equals(this.umur, travelerTypePost.umur) && Objects.equals(this.kelamin, travelerTypePost.kelamin) && Objects.equals(this.kebangsaan, travelerTypePost.kebangsaan) && Objects.equals(this.passport, travelerTypePost.passport) && Objects.equals(this.ina_address, travelerTypePost.ina_address) && Objects.equals(this.ina_phone, travelerTypePost.ina_phone) && Objects.equals(this.ina_arrival, travelerTypePost.ina_arrival) && Objects.equals(this.foreigncountry, travelerTypePost.foreigncountry) && Objects.equals(this.vehicle_name, travelerTypePost.vehicle_name) && Objects.equals(this.vehicle_no, travelerTypePost.vehicle_no) && Objects.equals(this.seat_no, travelerTypePost.seat_no) && Objects.equals(this.wilayahDest, travelerTypePost.wilayahDest) && Objects.equals(this.wilayahFrom, travelerTypePost.wilayahFrom) && Objects.equals(this.healty, travelerTypePost.healty));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold over eighteen fields with null as 0, so type is weighted by
        // 31^17; large products wrap in int arithmetic rather than failing.
        int i;
        Integer integer = this.type;
        byte zero = 0;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        // The hash of type is multiplied here and once more for each later field.
        i *= 31;
        integer = this.hacrelated;
        int j;
        if (integer != null) {
            j = integer.hashCode();
        } else {
            j = 0;
        }
        // From here each step is total = (total + fieldHash) * 31, with null fields adding 0; with
        // type 1, hacrelated 2 and the rest null, the total after this line is (1*31+2)*31 = 1023
        // before the later multiplies.
        i = (i + j) * 31;
        String str = this.namadepan;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.namabelakang;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        integer = this.umur;
        if (integer != null) {
            j = integer.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        integer = this.kelamin;
        if (integer != null) {
            j = integer.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.kebangsaan;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.passport;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.ina_address;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.ina_phone;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.ina_arrival;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.foreigncountry;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.vehicle_name;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.vehicle_no;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        str = this.seat_no;
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        // At seat_no, i and j swap roles: j now carries the total and i each list's hash, the same
        // fold as before.
        j = (i + j) * 31;
        // Each region list's hash combines its elements' hashCode values, so it reflects the
        // region fields of every entry.
        List<DestinationRegion> destinations = this.wilayahDest;
        if (destinations != null) {
            i = destinations.hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        List<OriginRegion> list = this.wilayahFrom;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        List<SymptomPost> symptoms = this.healty;
        // healty is added last, unmultiplied, starting from zero when null.
        i = zero;
        if (symptoms != null)
            i = symptoms.hashCode();
        return j + i;
    }

    @Override
    public String toString() {
        // The printed label is PostHacid, not the class name; region lists print as
        // WilayahDest(...) and WilayahFrom(...) entries through their toString.
        StringBuilder builder = new StringBuilder("PostHacid(type=");
        builder.append(this.type);
        builder.append(", hacrelated=");
        builder.append(this.hacrelated);
        builder.append(", namadepan=");
        builder.append(this.namadepan);
        builder.append(", namabelakang=");
        builder.append(this.namabelakang);
        builder.append(", umur=");
        builder.append(this.umur);
        builder.append(", kelamin=");
        builder.append(this.kelamin);
        builder.append(", kebangsaan=");
        builder.append(this.kebangsaan);
        builder.append(", passport=");
        builder.append(this.passport);
        builder.append(", ina_address=");
        builder.append(this.ina_address);
        builder.append(", ina_phone=");
        builder.append(this.ina_phone);
        builder.append(", ina_arrival=");
        builder.append(this.ina_arrival);
        builder.append(", foreigncountry=");
        builder.append(this.foreigncountry);
        builder.append(", vehicle_name=");
        builder.append(this.vehicle_name);
        builder.append(", vehicle_no=");
        builder.append(this.vehicle_no);
        builder.append(", seat_no=");
        builder.append(this.seat_no);
        builder.append(", wilayahDest=");
        builder.append(this.wilayahDest);
        builder.append(", wilayahFrom=");
        builder.append(this.wilayahFrom);
        builder.append(", healty=");
        builder.append(this.healty);
        builder.append(")");
        return builder.toString();
    }
}
