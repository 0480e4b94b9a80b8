/*
 * Holds one traveler record as public fields: fifteen scalar values fixed at construction and two
 * reassignable lists, one of VisitPost and one of SymptomPost. These fields carry no
 * @SerializedName, so under Gson's default naming the JSON keys are the field names themselves,
 * and renaming a field changes its key. equals and hashCode cover all seventeen fields in
 * declaration order and delegate to List.equals and List.hashCode, which in turn use VisitPost and
 * SymptomPost equality for each element.
 */
package app.health.post;

import java.util.List;
import java.util.Objects;

public final class TravelerPost {
    /**
     * Public and final but boxed, so it can be null; callers read it directly without a getter.
     */
    public final Integer id;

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
     * Not final: code may replace or mutate this list, and because equals and hashCode read it
     * live, an instance mutated while stored in a HashSet or used as a HashMap key can no longer
     * be found.
     */
    public List<VisitPost> visit;

    /**
     * Same rule as visit; a null list and an empty list differ, since List.hashCode of an empty
     * list is 1 while null counts as 0.
     */
    public List<SymptomPost> healty;

    /**
     * All seventeen fields are null, including both lists; two instances made this way are equal
     * and hash to 0.
     */
    public TravelerPost() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores the given lists by reference, so later changes made through the caller's list show up
     * here and in equals and hashCode.
     */
    public TravelerPost(Integer id, Integer hacrelated, String namadepan, String namabelakang, Integer umur, Integer kelamin, String kebangsaan, String passport, String ina_address, String ina_phone, String ina_arrival, String foreigncountry, String vehicle_name, String vehicle_no, String seat_no, List<VisitPost> visit, List<SymptomPost> healty) {
        this.id = id;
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
        this.visit = visit;
        this.healty = healty;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TravelerPost) {
                TravelerPost travelerPost = (TravelerPost)obj;
                // List fields compare element by element in order, so the same visits in another
                // order make two records unequal.
                return (Objects.equals(this.id, travelerPost.id) && Objects.equals(this.hacrelated, travelerPost.hacrelated) && Objects.equals(this.namadepan, travelerPost.namadepan) && Objects.equals(this.namabelakang, travelerPost.namabelakang) && Objects.equals(this.umur, travelerPost.umur) && Objects.equals(this.kelamin, travelerPost.kelamin) && Objects.equals(this.kebangsaan, travelerPost.kebangsaan) && Objects.equals(this.passport, travelerPost.passport) && Objects.equals(this.ina_address, travelerPost.ina_address) && Objects.equals(this.ina_phone, travelerPost.ina_phone) && Objects.equals(this.ina_arrival, travelerPost.ina_arrival) && Objects.equals(this.foreigncountry, travelerPost.foreigncountry) && Objects.equals(this.vehicle_name, travelerPost.vehicle_name) && Objects.equals(this.vehicle_no, travelerPost.vehicle_no) && Objects.equals(this.seat_no, travelerPost.seat_no) && Objects.equals(this.visit, travelerPost.visit) && Objects.equals(this.healty, travelerPost.healty));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Applies the 31-multiplier fold over all seventeen fields with null as 0; the last field,
        // healty, is added unmultiplied, so a record with only healty set to an empty list hashes
        // to 1.
        int i;
        Integer integer = this.id;
        byte zero = 0;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        // The hash of id is multiplied by 31 once here and again for every later field, so it ends
        // up weighted by 31^16.
        i *= 31;
        integer = this.hacrelated;
        int j;
        if (integer != null) {
            j = integer.hashCode();
        } else {
            j = 0;
        }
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
        // From seat_no on, i and j swap roles: j carries the running total while i takes each
        // list's hash, and the result is the same fold.
        j = (i + j) * 31;
        List<VisitPost> visits = this.visit;
        if (visits != null) {
            i = visits.hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        List<SymptomPost> list = this.healty;
        // healty starts from zero and is replaced only when non-null.
        i = zero;
        if (list != null)
            i = list.hashCode();
        return j + i;
    }

    @Override
    public String toString() {
        // The printed label is PostHac; the lists print through their own toString, which calls
        // each element's toString.
        StringBuilder builder = new StringBuilder("PostHac(id=");
        builder.append(this.id);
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
        builder.append(", visit=");
        builder.append(this.visit);
        builder.append(", healty=");
        builder.append(this.healty);
        builder.append(")");
        return builder.toString();
    }
}
