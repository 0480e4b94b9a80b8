/*
 * Immutable model of one edit record that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. Each of the eighteen private final fields maps to the JSON key given
 * in its @SerializedName. Every field has a getter that returns the stored reference rather than a
 * copy, so changes to a returned list are seen by this object. writeToParcel and
 * CREATOR.createFromParcel walk the fields in declaration order. equals and hashCode cover all
 * eighteen fields, so two instances built from identical JSON compare equal whenever the elements
 * of their nested lists do.
 */
package com.mivavia.inahac.Model.Response.Hacedit;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivavia.inahac.Model.Object.Listhealty;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Editdatas implements Parcelable {
    /**
     * Gson reads and writes each field under the key named here. Renaming a Java field leaves the
     * JSON mapping unchanged, while editing the string changes which JSON key is matched.
     */
    @SerializedName("ina_address")
    private final String ina_address;
    @SerializedName("ina_phone")
    private final String ina_phone;
    @SerializedName("ina_arrival")
    private final String ina_arrival;
    @SerializedName("namadepan")
    private final String namadepan;
    @SerializedName("namabelakang")
    private final String namabelakang;
    /**
     * This is an Integer rather than an int, so a missing or null JSON value stays null instead of
     * becoming 0.
     */
    @SerializedName("umur")
    private final Integer umur;
    @SerializedName("foreigncountry")
    private final String foreigncountry;
    @SerializedName("vehicle_no")
    private final String vehicle_no;
    @SerializedName("seat_no")
    private final String seat_no;
    @SerializedName("kelamin")
    private final Integer kelamin;
    @SerializedName("passport")
    private final String passport;
    @SerializedName("kebangsaan")
    private final String kebangsaan;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("vehicle_name")
    private final String vehicle_name;
    @SerializedName("hac_no")
    private final String hac_no;
    @SerializedName("healty")
    private final List<Healty> healty;
    @SerializedName("listhealty")
    private final List<Listhealty> listhealty;
    /**
     * This field is parcelled with writeStringList and read back with createStringArrayList, which
     * returns the ArrayList type this field requires.
     */
    @SerializedName("vihecles")
    private final ArrayList<String> vihecles;
    public final static Creator<Editdatas> CREATOR = new Creator() {
        public Editdatas createFromParcel(Parcel source) {
            // Each value is read into a local in exactly the order writeToParcel wrote it. Adding
            // a field to one method but not the other shifts every later read onto the wrong data.
            String inaAddress = source.readString();
            String inaPhone = source.readString();
            String inaArrival = source.readString();
            String firstName = source.readString();
            String lastName = source.readString();
            // readValue returns the boxed Integer, or null, as writeValue stored it. The loader
            // passed here is the primitive int class's loader, which is null.
            Integer age = (Integer) source.readValue(Integer.TYPE.getClassLoader());
            String foreignCountry = source.readString();
            String vehicleNo = source.readString();
            String seatNo = source.readString();
            Integer gender = (Integer) source.readValue(Integer.TYPE.getClassLoader());
            String passportNo = source.readString();
            String nationality = source.readString();
            Integer idValue = (Integer) source.readValue(Integer.TYPE.getClassLoader());
            String vehicleName = source.readString();
            String hacNo = source.readString();
            // The three list reads come last, matching the two typed-list writes and the
            // string-list write at the end of writeToParcel. Each read returns null where a null
            // list was written.
            return new Editdatas(inaAddress, inaPhone, inaArrival, firstName, lastName, age, foreignCountry, vehicleNo, seatNo, gender, passportNo, nationality, idValue, vehicleName, hacNo, source.createTypedArrayList(Healty.CREATOR), source.createTypedArrayList(Listhealty.CREATOR), source.createStringArrayList());
        }

        public Editdatas[] newArray(int size) {
            return new Editdatas[size];
        }
    };
    public final String getIna_address() {
        return this.ina_address;
    }

    public final String getIna_phone() {
        return this.ina_phone;
    }

    public final String getIna_arrival() {
        return this.ina_arrival;
    }

    public final String getNamadepan() {
        return this.namadepan;
    }

    public final String getNamabelakang() {
        return this.namabelakang;
    }

    public final Integer getUmur() {
        return this.umur;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and Integers through writeValue, so a null of either kind
     * comes back as null. The flags argument is not passed on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ina_address);
        dest.writeString(this.ina_phone);
        dest.writeString(this.ina_arrival);
        dest.writeString(this.namadepan);
        dest.writeString(this.namabelakang);
        dest.writeValue(this.umur);
        dest.writeString(this.foreigncountry);
        dest.writeString(this.vehicle_no);
        dest.writeString(this.seat_no);
        dest.writeValue(this.kelamin);
        dest.writeString(this.passport);
        dest.writeString(this.kebangsaan);
        dest.writeValue(this.id);
        dest.writeString(this.vehicle_name);
        dest.writeString(this.hac_no);
        // writeTypedList calls each Healty's own writeToParcel, so any change to Healty's parcel
        // format also changes this stream.
        dest.writeTypedList(this.healty);
        dest.writeTypedList(this.listhealty);
        // Always written (null as -1) so the reader's createStringArrayList stays in step
        dest.writeStringList((List) this.vihecles);

    }

    public String toString() {
        return "Editdatas(ina_address=" + this.ina_address + ", ina_phone=" + this.ina_phone + ", ina_arrival=" + this.ina_arrival + ", namadepan=" + this.namadepan + ", namabelakang=" + this.namabelakang + ", umur=" + this.umur + ", foreigncountry=" + this.foreigncountry + ", vehicle_no=" + this.vehicle_no + ", seat_no=" + this.seat_no + ", kelamin=" + this.kelamin + ", passport=" + this.passport + ", kebangsaan=" + this.kebangsaan + ", id=" + this.id + ", vehicle_name=" + this.vehicle_name + ", hac_no=" + this.hac_no + ", healty=" + this.healty + ", listhealty=" + this.listhealty + ", vihecles=" + this.vihecles + ")";
    }

    /**
     * Builds a polynomial hash over the eighteen fields in declaration order: add the field's hash
     * (0 for null), then multiply by 31, with no multiply after the last field. For example, if
     * only ina_address is "a" (hash 97), the result is 97 multiplied by 31 seventeen times, with
     * int overflow wrapping silently. Lists hash by their elements, so changing a list held here
     * changes the hash.
     */
    public int hashCode() {
        String text = this.ina_address;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.ina_phone;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.ina_arrival;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.namadepan;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.namabelakang;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer number = this.umur;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.foreigncountry;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.vehicle_no;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.seat_no;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.kelamin;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.passport;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.kebangsaan;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.id;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.vehicle_name;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.hac_no;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List list = (List) this.healty;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = (List) this.listhealty;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        ArrayList vehicles = this.vihecles;
        return result + (vehicles != null ? vehicles.hashCode() : 0);
    }

    /**
     * Two instances are equal only when all eighteen fields match under Objects.equals, where two
     * nulls count as equal. A null or non-Editdatas argument fails the instanceof test and returns
     * false.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Editdatas) {
                Editdatas editdatas = (Editdatas) object;
                if (Objects.equals(this.ina_address, editdatas.ina_address) && Objects.equals(this.ina_phone, editdatas.ina_phone) && Objects.equals(this.ina_arrival, editdatas.ina_arrival) && Objects.equals(this.namadepan, editdatas.namadepan) && Objects.equals(this.namabelakang, editdatas.namabelakang) && Objects.equals(this.umur, editdatas.umur) && Objects.equals(this.foreigncountry, editdatas.foreigncountry) && Objects.equals(this.vehicle_no, editdatas.vehicle_no) && Objects.equals(this.seat_no, editdatas.seat_no) && Objects.equals(this.kelamin, editdatas.kelamin) && Objects.equals(this.passport, editdatas.passport) && Objects.equals(this.kebangsaan, editdatas.kebangsaan) && Objects.equals(this.id, editdatas.id) && Objects.equals(this.vehicle_name, editdatas.vehicle_name) && Objects.equals(this.hac_no, editdatas.hac_no) && Objects.equals((Object) this.healty, (Object) editdatas.healty) && Objects.equals((Object) this.listhealty, (Object) editdatas.listhealty) && Objects.equals(this.vihecles, editdatas.vihecles)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Stores every argument as given, with no null checks or copies, so the lists remain shared
     * with the caller.
     */
    public Editdatas(String ina_address, String ina_phone, String ina_arrival, String namadepan, String namabelakang, Integer umur, String foreigncountry, String vehicle_no, String seat_no, Integer kelamin, String passport, String kebangsaan, Integer id, String vehicle_name, String hac_no, List<Healty> healty, List<Listhealty> listhealty, ArrayList<String> vihecles) {
        super();
        this.ina_address = ina_address;
        this.ina_phone = ina_phone;
        this.ina_arrival = ina_arrival;
        this.namadepan = namadepan;
        this.namabelakang = namabelakang;
        this.umur = umur;
        this.foreigncountry = foreigncountry;
        this.vehicle_no = vehicle_no;
        this.seat_no = seat_no;
        this.kelamin = kelamin;
        this.passport = passport;
        this.kebangsaan = kebangsaan;
        this.id = id;
        this.vehicle_name = vehicle_name;
        this.hac_no = hac_no;
        this.healty = healty;
        this.listhealty = listhealty;
        this.vihecles = vihecles;
    }

    public final String getForeigncountry() {
        return this.foreigncountry;
    }

    public final String getVehicle_no() {
        return this.vehicle_no;
    }

    public final String getSeat_no() {
        return this.seat_no;
    }

    public final Integer getKelamin() {
        return this.kelamin;
    }

    public final String getPassport() {
        return this.passport;
    }

    public final String getKebangsaan() {
        return this.kebangsaan;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getVehicle_name() {
        return this.vehicle_name;
    }

    public final String getHac_no() {
        return this.hac_no;
    }

    public final List<Healty> getHealty() {
        return this.healty;
    }

    public final List<Listhealty> getListhealty() {
        return this.listhealty;
    }

    public final ArrayList<String> getVihecles() {
        return this.vihecles;
    }

    /**
     * Creates an instance with every field null. Gson can construct through this no-argument
     * constructor and then set fields from JSON, so any key the JSON lacks stays null.
     */
    public Editdatas() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
