/*
 * Carries one visitor record that Gson reads from JSON: thirteen nullable fields, each mapped from
 * the key in its @SerializedName, with numbers boxed so that a missing key leaves null. Seven of
 * them have getters, and the other six are reached only through equals, hashCode and toString.
 * Those three methods walk every field in one shared order (citizen, flag, nama, passport,
 * arrival, hacrelated, vehicleNo, id, hac, visitor, countryorigin, vehicle, type), which differs
 * from the declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HacVisitor {
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("visitor")
    private final Integer visitor = null;
    @SerializedName("hacrelated")
    private final Integer hacrelated = null;
    @SerializedName("flag")
    private final String flag = null;
    /**
     * The JSON key has an underscore while the Java field is vehicleNo. The field can be renamed
     * without changing what is read, while the annotation string decides which key is used.
     */
    @SerializedName("vehicle_no")
    private final String vehicleNo = null;
    @SerializedName("citizen")
    private final String citizen = null;
    @SerializedName("countryorigin")
    private final String countryorigin = null;
    @SerializedName("vehicle")
    private final String vehicle = null;
    /**
     * This is a boxed Integer rather than int, so an absent or null JSON value stays null instead
     * of becoming 0, and callers that unbox it must check for null first.
     */
    @SerializedName("type")
    private final Integer type = null;
    @SerializedName("arrival")
    private final String arrival = null;
    @SerializedName("hac")
    private final String hac = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("passport")
    private final String passport = null;

    /**
     * Returns the arrival text as received, with no parsing or format check here.
     */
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

    /**
     * This may be null when the JSON has no id key, so callers comparing ids should not unbox it
     * directly.
     */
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
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HacVisitor) {
                HacVisitor hacVisitor = (HacVisitor) obj;
                // All thirteen fields must match, with null equal only to null. A field added to
                // hashCode must also be added here, or equal objects could hash differently.
                if (Intrinsics.areEqual(this.citizen, hacVisitor.citizen) && Intrinsics.areEqual(this.flag, hacVisitor.flag) && Intrinsics.areEqual(this.nama, hacVisitor.nama) && Intrinsics.areEqual(this.passport, hacVisitor.passport) && Intrinsics.areEqual(this.arrival, hacVisitor.arrival) && Intrinsics.areEqual(this.hacrelated, hacVisitor.hacrelated) && Intrinsics.areEqual(this.vehicleNo, hacVisitor.vehicleNo) && Intrinsics.areEqual(this.id, hacVisitor.id) && Intrinsics.areEqual(this.hac, hacVisitor.hac) && Intrinsics.areEqual(this.visitor, hacVisitor.visitor) && Intrinsics.areEqual(this.countryorigin, hacVisitor.countryorigin) && Intrinsics.areEqual(this.vehicle, hacVisitor.vehicle) && Intrinsics.areEqual(this.type, hacVisitor.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String citizen = this.citizen;
        int i = 0;
        // Starts from citizen's hash times 31, with null counting as 0, then for each later field
        // in the equals order adds that field's hash and multiplies by 31.
        int citizenHash = (citizen != null ? citizen.hashCode() : 0) * 31;
        String flag = this.flag;
        int flagHash = (citizenHash + (flag != null ? flag.hashCode() : 0)) * 31;
        String nama = this.nama;
        int namaHash = (flagHash + (nama != null ? nama.hashCode() : 0)) * 31;
        String passport = this.passport;
        int passportHash = (namaHash + (passport != null ? passport.hashCode() : 0)) * 31;
        String arrival = this.arrival;
        int arrivalHash = (passportHash + (arrival != null ? arrival.hashCode() : 0)) * 31;
        Integer hacrelated = this.hacrelated;
        int hacrelatedHash = (arrivalHash + (hacrelated != null ? hacrelated.hashCode() : 0)) * 31;
        String vehicleNo = this.vehicleNo;
        int vehicleNoHash = (hacrelatedHash + (vehicleNo != null ? vehicleNo.hashCode() : 0)) * 31;
        Integer id = this.id;
        int idHash = (vehicleNoHash + (id != null ? id.hashCode() : 0)) * 31;
        String hac = this.hac;
        int hacHash = (idHash + (hac != null ? hac.hashCode() : 0)) * 31;
        Integer visitor = this.visitor;
        int visitorHash = (hacHash + (visitor != null ? visitor.hashCode() : 0)) * 31;
        String countryorigin = this.countryorigin;
        int countryoriginHash = (visitorHash + (countryorigin != null ? countryorigin.hashCode() : 0)) * 31;
        String vehicle = this.vehicle;
        int vehicleHash = (countryoriginHash + (vehicle != null ? vehicle.hashCode() : 0)) * 31;
        Integer type = this.type;
        // type is added last without a further multiply, so with every field null the whole result
        // is 0.
        if (type != null) {
            i = type.hashCode();
        }
        return vehicleHash + i;
    }

    @Override
    public String toString() {
        // Prints the fields in the equals order, and StringBuilder.append shows each null field as
        // the text null.
        StringBuilder builder = new StringBuilder("HacVisitor(citizen=");
        builder.append(this.citizen);
        builder.append(", flag=");
        builder.append(this.flag);
        builder.append(", nama=");
        builder.append(this.nama);
        builder.append(", passport=");
        builder.append(this.passport);
        builder.append(", arrival=");
        builder.append(this.arrival);
        builder.append(", hacrelated=");
        builder.append(this.hacrelated);
        builder.append(", vehicleNo=");
        builder.append(this.vehicleNo);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", hac=");
        builder.append(this.hac);
        builder.append(", visitor=");
        builder.append(this.visitor);
        builder.append(", countryorigin=");
        builder.append(this.countryorigin);
        builder.append(", vehicle=");
        builder.append(this.vehicle);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }
}
