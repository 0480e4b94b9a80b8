/*
 * Immutable set of eleven values, ten Integers and one String (lainnya, tenth in order), used as
 * list elements by Editdatas and DataEditNext and passed between Android components as a
 * Parcelable. It has no @SerializedName keys, so when Gson fills Editdatas.healty it matches JSON
 * keys to these field names directly. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order. equals and hashCode cover all eleven fields, which lets List.equals and
 * List.hashCode in the containing classes compare Healty elements by value.
 */
package com.mivavia.inahac.Model.Response.Hacedit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Healty implements Parcelable {
    /**
     * These fields are Integer rather than int, so null can be stored, parcelled and compared as a
     * value distinct from 0.
     */
    public final Integer matamemerah;
    public final Integer demam;
    public final Integer kakukuduk;
    public final Integer batuk;
    public final Integer badanlemah;
    public final Integer matamenguning;
    public final Integer diare;
    public final Integer kejang;
    public final Integer ruammerah;
    public final String lainnya;
    public final Integer sesak;
    public static final Creator<Healty> CREATOR = new Creator() {
        public Healty createFromParcel(Parcel source) {
            // Eleven reads in write order, where the tenth is readString for lainnya. Moving or
            // changing that read misaligns sesak and any Healty read after this one from the same
            // typed list.
            return new Healty((Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), (Integer)source.readValue(Integer.TYPE.getClassLoader()), source.readString(), (Integer)source.readValue(Integer.TYPE.getClassLoader()));
        }

        public Healty[] newArray(int size) {
            return new Healty[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Each Integer goes through writeValue, which marks null separately from a number, so a null
     * field comes back as null rather than 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.matamemerah);
        dest.writeValue(this.demam);
        dest.writeValue(this.kakukuduk);
        dest.writeValue(this.batuk);
        dest.writeValue(this.badanlemah);
        dest.writeValue(this.matamenguning);
        dest.writeValue(this.diare);
        dest.writeValue(this.kejang);
        dest.writeValue(this.ruammerah);
        dest.writeString(this.lainnya);
        dest.writeValue(this.sesak);
    }

    public String toString() {
        return "Healty(matamemerah=" + this.matamemerah + ", demam=" + this.demam + ", kakukuduk=" + this.kakukuduk + ", batuk=" + this.batuk + ", badanlemah=" + this.badanlemah + ", matamenguning=" + this.matamenguning + ", diare=" + this.diare + ", kejang=" + this.kejang + ", ruammerah=" + this.ruammerah + ", lainnya=" + this.lainnya + ", sesak=" + this.sesak + ")";
    }

    /**
     * Uses the same scheme as the containing models: add each field's hash, with null counting as
     * 0, then multiply by 31 except after the last field. For example, if only sesak is 1 the hash
     * is 1, and if only ruammerah is 1 it is 31*31=961.
     */
    public int hashCode() {
        Integer value = this.matamemerah;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.demam;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.kakukuduk;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.batuk;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.badanlemah;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.matamenguning;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.diare;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.kejang;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ruammerah;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        String text = this.lainnya;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        value = this.sesak;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Compares field by field with Objects.equals, so matching nulls are equal. Because the class
     * is final, instanceof admits only Healty itself, which keeps the relation symmetric.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Healty) {
                Healty healty = (Healty)object;
                if (Objects.equals(this.matamemerah, healty.matamemerah) && Objects.equals(this.demam, healty.demam) && Objects.equals(this.kakukuduk, healty.kakukuduk) && Objects.equals(this.batuk, healty.batuk) && Objects.equals(this.badanlemah, healty.badanlemah) && Objects.equals(this.matamenguning, healty.matamenguning) && Objects.equals(this.diare, healty.diare) && Objects.equals(this.kejang, healty.kejang) && Objects.equals(this.ruammerah, healty.ruammerah) && Objects.equals(this.lainnya, healty.lainnya) && Objects.equals(this.sesak, healty.sesak)) {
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
     * Stores every argument unchecked, and any of them may be null.
     */
    public Healty(Integer matamemerah, Integer demam, Integer kakukuduk, Integer batuk, Integer badanlemah, Integer matamenguning, Integer diare, Integer kejang, Integer ruammerah, String lainnya, Integer sesak) {
        super();
        this.matamemerah = matamemerah;
        this.demam = demam;
        this.kakukuduk = kakukuduk;
        this.batuk = batuk;
        this.badanlemah = badanlemah;
        this.matamenguning = matamenguning;
        this.diare = diare;
        this.kejang = kejang;
        this.ruammerah = ruammerah;
        this.lainnya = lainnya;
        this.sesak = sesak;
    }

    /**
     * Creates an all-null instance, usable as an empty value or by Gson before it sets fields from
     * JSON.
     */
    public Healty() {
        this((Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (Integer)null);
    }
}
