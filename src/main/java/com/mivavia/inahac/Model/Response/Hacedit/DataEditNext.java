/*
 * Immutable holder of an id, a hac string and two lists (Healty and Listhealty) that is passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the four fields in the same order: id, hac, healty, listhealty. equals and hashCode use
 * those same four fields, with null handled as a value, so equal instances hash alike.
 */
package com.mivavia.inahac.Model.Response.Hacedit;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivavia.inahac.Model.Object.Listhealty;

import java.util.List;
import java.util.Objects;

public final class DataEditNext implements Parcelable {
    public final Integer id;

    public final String hac;

    public final List<Healty> healty;

    public final List<Listhealty> listhealty;

    public static final Creator<DataEditNext> CREATOR = new Creator() {
        public DataEditNext createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so the reads follow the write order.
            // Integer.TYPE is the primitive int class, whose class loader is null, and a boxed
            // Integer needs no other loader.
            return new DataEditNext((Integer)source.readValue(Integer.TYPE.getClassLoader()), source.readString(), (List)source.createTypedArrayList(Healty.CREATOR), (List)source.createTypedArrayList(Listhealty.CREATOR));
        }

        public DataEditNext[] newArray(int size) {
            return new DataEditNext[size];
        }
    };

    public DataEditNext(Integer id, String hac, List<Healty> healty, List<Listhealty> listhealty) {
        super();
        this.id = id;
        this.hac = hac;
        this.healty = healty;
        this.listhealty = listhealty;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.hac);
        dest.writeTypedList(this.healty);
        dest.writeTypedList(this.listhealty);
    }

    public String toString() {
        return "DataEditNext(id=" + this.id + ", hac=" + this.hac + ", healty=" + this.healty + ", listhealty=" + this.listhealty + ")";
    }

    public int hashCode() {
        Integer idValue = this.id;
        // Each field's hash is added (0 for null) and the running sum is multiplied by 31. For
        // example, id=1 with the other fields null gives 31, then 961, then 29791, which is
        // returned as 29791.
        int result = (idValue != null ? idValue.hashCode() : 0) * 31;
        String hacValue = this.hac;
        result = (result + (hacValue != null ? hacValue.hashCode() : 0)) * 31;
        List list = this.healty;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.listhealty;
        return result + (list != null ? list.hashCode() : 0);
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DataEditNext) {
                DataEditNext next = (DataEditNext) object;
                if (Objects.equals(this.id, next.id) && Objects.equals(this.hac, next.hac) && Objects.equals(this.healty, next.healty) && Objects.equals(this.listhealty, next.listhealty)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
