/*
 * Carries one record whose fields Gson maps to the JSON keys given in the @SerializedName
 * annotations, and which Android can also ship in a Parcel. writeToParcel writes the 22 fields in
 * declaration order, and the CREATOR reads them back in that same order through the full
 * constructor, so the two sequences must always be edited together. The nested lists hold Visit,
 * Healtydatas and ObjectWilayah items, which parcel through their own CREATOR fields. equals,
 * hashCode and toString cover every field, so two instances match only when all 22 fields match.
 */
package com.mivavia.inahac.Model.Response.HacView;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mivavia.inahac.Model.Object.ObjectWilayah;
import com.mivavia.inahac.Model.Object.Visit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Viewdatas implements Parcelable {
    /**
     * Each annotation names the exact JSON key Gson binds to the field, so renaming a Java field
     * leaves the JSON mapping unchanged, while editing an annotation string changes which key is
     * read. Boxed Integer types let a missing or null number stay null instead of becoming 0.
     */
    @SerializedName("id")
    private final Integer id;

    @SerializedName("type")
    private final Integer type;

    @SerializedName("ina_address")
    private final String inaAddress;

    @SerializedName("ina_arrival")
    private final String inaArrival;

    @SerializedName("flag")
    private final String flag;

    @SerializedName("citizen")
    private final String citizen;

    @SerializedName("qr")
    private final String qr;

    @SerializedName("umur")
    private final Integer umur;

    @SerializedName("vehicle_no")
    private final String vehicleNo;

    @SerializedName("seat_no")
    private final String seatNo;

    @SerializedName("hac_no")
    private final String hacNo;

    @SerializedName("ina_phone")
    private final String inaPhone;

    @SerializedName("kelamin")
    private final Integer kelamin;

    @SerializedName("print")
    private final String print;

    @SerializedName("nama")
    private final String nama;

    @SerializedName("passport")
    private final String passport;

    @SerializedName("countryorigin")
    private final String countryorigin;

    @SerializedName("vehicle_name")
    private final String vehicleName;

    @SerializedName("visit")
    private final List<Visit> visit;

    @SerializedName("healty")
    private final List<Healtydatas> healty;

    @SerializedName("wildest")
    private final List<ObjectWilayah> wildest;

    @SerializedName("wilfrom")
    private final List<ObjectWilayah> wilfrom;

    /**
     * createFromParcel reads values by position, in exactly the order writeToParcel wrote them,
     * and passes them straight into the 22-argument constructor. Java evaluates constructor
     * arguments left to right, which is what lines these inline reads up with the writes.
     * Integer.TYPE is the primitive int class, whose class loader is null, so readValue uses its
     * default loader. That is enough because writeValue tags boxed Integers and nulls with a type
     * marker. Each list is rebuilt by createTypedArrayList with its element type's CREATOR.
     */
    public static final Parcelable.Creator<Viewdatas> CREATOR = new Parcelable.Creator() {
        public Viewdatas createFromParcel(Parcel in) {
            return new Viewdatas(
                    (Integer) in.readValue(Integer.TYPE.getClassLoader()),
                    (Integer) in.readValue(Integer.TYPE.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (Integer) in.readValue(Integer.TYPE.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (Integer) in.readValue(Integer.TYPE.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.createTypedArrayList(Visit.CREATOR),
                    in.createTypedArrayList(Healtydatas.CREATOR),
                    in.createTypedArrayList(ObjectWilayah.CREATOR),
                    in.createTypedArrayList(ObjectWilayah.CREATOR)
            );
        }

        // Only allocates the array; every slot starts as null.
        public Viewdatas[] newArray(int size) {
            return new Viewdatas[size];
        }
    };

    /**
     * Delegates to the full constructor with 22 nulls, so every field, including the four lists,
     * is null rather than empty, and callers of the getters must handle null. Gson can use this
     * no-arg constructor to create an instance before it fills the annotated fields.
     */
    public Viewdatas(){
        this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
        );
    }


    /**
     * Parameters follow field declaration order, which is also the CREATOR's read order. Each
     * argument is stored as given, and the lists are kept by reference, so later changes to a
     * passed-in list show up in the getters and in the parceled output.
     */
    public Viewdatas(Integer id, Integer type, String inaAddress,
                     String inaArrival, String flag, String citizen,
                     String qr, Integer umur, String vehicleNo,
                     String seatNo, String hacNo, String inaPhone,
                     Integer kelamin, String print, String nama,
                     String passport, String countryorigin, String vehicleName,
                     List<Visit> visit, List<Healtydatas> healty, List<ObjectWilayah> wildest,
                     List<ObjectWilayah> wilfrom){
        this.id = id;
        this.type = type;
        this.inaAddress = inaAddress;
        this.inaArrival = inaArrival;
        this.flag = flag;
        this.citizen = citizen;
        this.qr = qr;
        this.umur = umur;
        this.vehicleNo = vehicleNo;
        this.seatNo = seatNo;
        this.hacNo = hacNo;
        this.inaPhone = inaPhone;
        this.kelamin = kelamin;
        this.print = print;
        this.nama = nama;
        this.passport = passport;
        this.countryorigin = countryorigin;
        this.vehicleName = vehicleName;
        this.visit = visit;
        this.healty = healty;
        this.wildest = wildest;
        this.wilfrom = wilfrom;
    }

    public final String getCitizen() {
        return this.citizen;
    }

    public final String getCountryorigin() {
        return this.countryorigin;
    }

    public final String getHacNo() {
        return this.hacNo;
    }

    /**
     * Returns the stored list itself, which may be null. A caller that modifies it also changes
     * what equals, hashCode and writeToParcel see.
     */
    public final List<Healtydatas> getHealty() {
        return this.healty;
    }

    public final String getInaAddress() {
        return this.inaAddress;
    }

    public final String getInaArrival() {
        return this.inaArrival;
    }

    public final String getInaPhone() {
        return this.inaPhone;
    }

    public final Integer getKelamin() {
        return this.kelamin;
    }

    public final String getNama() {
        return this.nama;
    }

    public final String getPassport() {
        return this.passport;
    }

    public final String getSeatNo() {
        return this.seatNo;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final List<Visit> getVisit() {
        return this.visit;
    }

    public final List<ObjectWilayah> getWildest() {
        return this.wildest;
    }

    public final List<ObjectWilayah> getWilfrom() {
        return this.wilfrom;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order with no names attached. Adding, removing or
     * reordering a field needs the same change in the CREATOR, or every later read lands on the
     * wrong value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields because it records a type tag and can
        // therefore write null, which writeInt could not. The matching readValue calls cast the
        // result back to Integer.
        dest.writeValue(this.id);
        dest.writeValue(this.type);
        dest.writeString(this.inaAddress);
        dest.writeString(this.inaArrival);
        dest.writeString(this.flag);
        dest.writeString(this.citizen);
        dest.writeString(this.qr);
        dest.writeValue(this.umur);
        dest.writeString(this.vehicleNo);
        dest.writeString(this.seatNo);
        dest.writeString(this.hacNo);
        dest.writeString(this.inaPhone);
        dest.writeValue(this.kelamin);
        dest.writeString(this.print);
        dest.writeString(this.nama);
        dest.writeString(this.passport);
        dest.writeString(this.countryorigin);
        dest.writeString(this.vehicleName);
        // writeTypedList writes the length, or -1 for a null list, and then each element through
        // its own writeToParcel. createTypedArrayList therefore turns a null list back into null
        // and an empty list into an empty ArrayList.
        dest.writeTypedList(this.visit);
        dest.writeTypedList(this.healty);
        dest.writeTypedList(this.wildest);
        dest.writeTypedList(this.wilfrom);
    }

    /**
     * Compares all 22 fields with Kotlin's Intrinsics.areEqual, which treats two nulls as equal.
     * The list fields use List.equals, so healty is compared element by element through
     * Healtydatas.equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Viewdatas) && Intrinsics.areEqual(this.id, ((Viewdatas) obj).id) && Intrinsics.areEqual(this.type, ((Viewdatas) obj).type) && Intrinsics.areEqual(this.inaAddress, ((Viewdatas) obj).inaAddress) && Intrinsics.areEqual(this.inaArrival, ((Viewdatas) obj).inaArrival) && Intrinsics.areEqual(this.flag, ((Viewdatas) obj).flag) && Intrinsics.areEqual(this.citizen, ((Viewdatas) obj).citizen) && Intrinsics.areEqual(this.qr, ((Viewdatas) obj).qr) && Intrinsics.areEqual(this.umur, ((Viewdatas) obj).umur) && Intrinsics.areEqual(this.vehicleNo, ((Viewdatas) obj).vehicleNo) && Intrinsics.areEqual(this.seatNo, ((Viewdatas) obj).seatNo) && Intrinsics.areEqual(this.hacNo, ((Viewdatas) obj).hacNo) && Intrinsics.areEqual(this.inaPhone, ((Viewdatas) obj).inaPhone) && Intrinsics.areEqual(this.kelamin, ((Viewdatas) obj).kelamin) && Intrinsics.areEqual(this.print, ((Viewdatas) obj).print) && Intrinsics.areEqual(this.nama, ((Viewdatas) obj).nama) && Intrinsics.areEqual(this.passport, ((Viewdatas) obj).passport) && Intrinsics.areEqual(this.countryorigin, ((Viewdatas) obj).countryorigin) && Intrinsics.areEqual(this.vehicleName, ((Viewdatas) obj).vehicleName) && Intrinsics.areEqual(this.visit, ((Viewdatas) obj).visit) && Intrinsics.areEqual(this.healty, ((Viewdatas) obj).healty) && Intrinsics.areEqual(this.wildest, ((Viewdatas) obj).wildest) && Intrinsics.areEqual(this.wilfrom, ((Viewdatas) obj).wilfrom);
        }
        return true;
    }

    /**
     * Folds each field in the usual way, multiplying by 31 and then adding the field's hash (0 for
     * null), and lets int arithmetic wrap on overflow. For example, if only wilfrom is set, to an
     * empty list whose List hash is 1, every earlier term is 0 and the result is 1.
     */
    public int hashCode() {
        Integer int1 = this.id;
        int num = 0;
        int tmp = (int1 != null ? int1.hashCode() : 0) * 31;
        Integer int2 = this.type;
        tmp = (tmp + (int2 != null ? int2.hashCode() : 0)) * 31;
        String str1 = this.inaAddress;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.inaArrival;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.flag;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.citizen;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.qr;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        int1 = this.umur;
        tmp = (tmp + (int1 != null ? int1.hashCode() : 0)) * 31;
        str1 = this.vehicleNo;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.seatNo;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.hacNo;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.inaPhone;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        int1 = this.kelamin;
        tmp = (tmp + (int1 != null ? int1.hashCode() : 0)) * 31;
        str1 = this.print;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.nama;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.passport;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.countryorigin;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        str1 = this.vehicleName;
        tmp = (tmp + (str1 != null ? str1.hashCode() : 0)) * 31;
        List<Visit> list1 = this.visit;
        tmp = (tmp + (list1 != null ? list1.hashCode() : 0)) * 31;
        List<Healtydatas> list2 = this.healty;
        tmp = (tmp + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<ObjectWilayah> list3 = this.wildest;
        tmp = (tmp + (list3 != null ? list3.hashCode() : 0)) * 31;
        List<ObjectWilayah> list4 = this.wilfrom;
        // The last field is added without a trailing multiply by 31, and num stays 0 when wilfrom
        // is null.
        if (list4 != null) {
            num = list4.hashCode();
        }
        return tmp + num;
    }

    /**
     * StringBuilder.append prints a null field as the text null and renders lists through their
     * own toString, so each Healtydatas element appears in its Healtydatas(...) form.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Viewdatas(id=");
        sb.append(this.id);

        sb.append(", type=");
        sb.append(this.type);

        sb.append(", inaAddress=");
        sb.append(this.inaAddress);

        sb.append(", inaArrival=");
        sb.append(this.inaArrival);

        sb.append(", flag=");
        sb.append(this.flag);

        sb.append(", citizen=");
        sb.append(this.citizen);

        sb.append(", qr=");
        sb.append(this.qr);

        sb.append(", umur=");
        sb.append(this.umur);

        sb.append(", vehicleNo=");
        sb.append(this.vehicleNo);

        sb.append(", seatNo=");
        sb.append(this.seatNo);

        sb.append(", hacNo=");
        sb.append(this.hacNo);

        sb.append(", inaPhone=");
        sb.append(this.inaPhone);

        sb.append(", kelamin=");
        sb.append(this.kelamin);

        sb.append(", print=");
        sb.append(this.print);

        sb.append(", nama=");
        sb.append(this.nama);

        sb.append(", passport=");
        sb.append(this.passport);

        sb.append(", countryorigin=");
        sb.append(this.countryorigin);

        sb.append(", vehicleName=");
        sb.append(this.vehicleName);

        sb.append(", visit=");
        sb.append(this.visit);

        sb.append(", healty=");
        sb.append(this.healty);

        sb.append(", wildest=");
        sb.append(this.wildest);

        sb.append(", wilfrom=");
        sb.append(this.wilfrom);

        sb.append(")");
        return sb.toString();
    }

}
