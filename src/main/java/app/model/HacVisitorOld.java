/*
 * Carries one visitor entry read from JSON by Gson through SerializedName keys, with value
 * semantics over all eleven fields. equals, hashCode and toString each walk the fields in one
 * shared order, citizen first and countryorigin last, which differs from the declaration order.
 * Adding or removing a field needs the same change in all three methods so that equal objects keep
 * equal hashes and the printed form stays complete.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shares most keys with HacVisitor, but carries checkin and lacks passport, vehicle_no and
 * vehicle. Every field is nullable and stays null when its key is missing.
 */
public final class HacVisitorOld {
    @SerializedName("arrival")
    private final String arrival = null;
    @SerializedName("citizen")
    private final String citizen = null;
    @SerializedName("countryorigin")
    private final String countryorigin = null;
    @SerializedName("flag")
    private final String flag = null;
    @SerializedName("hac")
    private final String hac = null;
    @SerializedName("hacrelated")
    private final Integer hacrelated = null;
    /**
     * id, hacrelated, type and visitor are boxed Integer, so a missing key yields null instead of
     * 0, and unboxing the result of getId or getType without a null check would throw a
     * NullPointerException.
     */
    @SerializedName("id")
    private final Integer id = null;
    /**
     * checkin is declared after id, yet it is the third field in equals, hashCode and toString,
     * right after flag.
     */
    @SerializedName("checkin")
    private final String checkin = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("type")
    private final Integer type = null;
    @SerializedName("visitor")
    private final Integer visitor = null;

    /**
     * Getters cover only arrival, countryorigin, hac, id and type. The other fields are read only
     * by equals, hashCode and toString.
     */
    public final String getArrival() {
        return this.arrival;
    }

    public final String getCountryorigin() {
        return this.countryorigin;
    }

    public final String getHac() {
        return this.hac;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once, before any field is read.
        if (this != obj) {
            // instanceof is false for null and for other types, so equals(null) reaches return
            // false without a NullPointerException.
            if (obj instanceof HacVisitorOld) {
                HacVisitorOld hacVisitorOld = (HacVisitorOld) obj;
                // All eleven fields must match under null-safe areEqual, checkin included.
                if (Intrinsics.areEqual(this.citizen, hacVisitorOld.citizen) && Intrinsics.areEqual(this.flag, hacVisitorOld.flag) && Intrinsics.areEqual(this.checkin, hacVisitorOld.checkin) && Intrinsics.areEqual(this.nama, hacVisitorOld.nama) && Intrinsics.areEqual(this.arrival, hacVisitorOld.arrival) && Intrinsics.areEqual(this.hacrelated, hacVisitorOld.hacrelated) && Intrinsics.areEqual(this.id, hacVisitorOld.id) && Intrinsics.areEqual(this.hac, hacVisitorOld.hac) && Intrinsics.areEqual(this.type, hacVisitorOld.type) && Intrinsics.areEqual(this.visitor, hacVisitorOld.visitor) && Intrinsics.areEqual(this.countryorigin, hacVisitorOld.countryorigin)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash order is citizen, flag, checkin, nama, arrival, hacrelated, id, hac, type, visitor,
        // countryorigin, and countryorigin is added last without the extra *31. If only
        // countryorigin is set, the hash equals that string's own hash.
        String citizen = this.citizen;
        // i keeps 0 when countryorigin is null and takes its hash otherwise.
        int i = 0;
        // Each step adds one field's hash, 0 for null, then multiplies by 31, with int overflow
        // wrapping silently. With only citizen set to hash h, the nine later steps plus this one
        // give h*31^10.
        int citizenHash = (citizen != null ? citizen.hashCode() : 0) * 31;
        String flag = this.flag;
        int flagHash = (citizenHash + (flag != null ? flag.hashCode() : 0)) * 31;
        String checkin = this.checkin;
        int checkinHash = (flagHash + (checkin != null ? checkin.hashCode() : 0)) * 31;
        String nama = this.nama;
        int namaHash = (checkinHash + (nama != null ? nama.hashCode() : 0)) * 31;
        String arrival = this.arrival;
        int arrivalHash = (namaHash + (arrival != null ? arrival.hashCode() : 0)) * 31;
        Integer hacrelated = this.hacrelated;
        // Integer.hashCode is the int value itself, so hacrelated 5 with every other field null
        // gives 5*31^5 = 143145755.
        int hacrelatedHash = (arrivalHash + (hacrelated != null ? hacrelated.hashCode() : 0)) * 31;
        Integer id = this.id;
        int idHash = (hacrelatedHash + (id != null ? id.hashCode() : 0)) * 31;
        String hac = this.hac;
        int hacHash = (idHash + (hac != null ? hac.hashCode() : 0)) * 31;
        Integer type = this.type;
        int typeHash = (hacHash + (type != null ? type.hashCode() : 0)) * 31;
        Integer visitor = this.visitor;
        int visitorHash = (typeHash + (visitor != null ? visitor.hashCode() : 0)) * 31;
        String countryorigin = this.countryorigin;
        if (countryorigin != null) {
            i = countryorigin.hashCode();
        }
        // With every field null, as after parsing an empty JSON object, the result is 0.
        return visitorHash + i;
    }

    @Override
    public String toString() {
        // Prints all eleven fields in the hash order, including those without getters, and a null
        // field appears as the text null.
        StringBuilder builder = new StringBuilder("HacVisitorOld(citizen=");
        builder.append(this.citizen);
        builder.append(", flag=");
        builder.append(this.flag);
        builder.append(", checkin=");
        builder.append(this.checkin);
        builder.append(", nama=");
        builder.append(this.nama);
        builder.append(", arrival=");
        builder.append(this.arrival);
        builder.append(", hacrelated=");
        builder.append(this.hacrelated);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", hac=");
        builder.append(this.hac);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", visitor=");
        builder.append(this.visitor);
        builder.append(", countryorigin=");
        builder.append(this.countryorigin);
        builder.append(")");
        return builder.toString();
    }
}
