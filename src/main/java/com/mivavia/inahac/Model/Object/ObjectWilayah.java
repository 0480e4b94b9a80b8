/*
 * Holds three region-name strings, kec, prov and kab, which Gson maps from JSON keys of the same
 * names and which can also travel through an Android Parcel. The fields are private and final and
 * are read through getters; the no-argument constructor sets all three to null, and Gson assigns
 * fields by reflection, so JSON values replace those nulls where they are present. writeToParcel
 * writes kec, prov, kab, and the Parcel constructor reads them in the same order, so the two must
 * change together. equals, hashCode and toString use all three fields.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ObjectWilayah implements Parcelable {
    /**
     * The JSON key is fixed here, so renaming the field does not change which key Gson reads or
     * writes.
     */
    @SerializedName(
            value = "kec"
    )
    private final String kec;
    @SerializedName(
            value = "prov"
    )
    private final String prov;

    @SerializedName(
    value = "kab"
    )
    private final String kab;
    public final String getKab() {
        return this.kab;
    }

    public final String getKec() {
        return this.kec;
    }

    public final String getProv() {
        return this.prov;
    }

    /**
     * Gives Gson a no-argument constructor to call; the fields stay null unless the JSON supplies
     * them.
     */
    public ObjectWilayah(
    ) {

        this.kec = null;
        this.prov = null;
        this.kab = null;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.kec);
        dest.writeString(this.prov);
        dest.writeString(this.kab);
    }

    public static final Creator<ObjectWilayah> CREATOR = new Creator<ObjectWilayah>() {
        @Override
        public ObjectWilayah createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ObjectWilayah(source);
        }

        @Override
        public ObjectWilayah[] newArray(int size) {
            return new ObjectWilayah[size];
        }
    };

    /**
     * Reads kec, prov, then kab in write order; since all three are strings, a changed order would
     * swap the region names without any error.
     */
    public ObjectWilayah(Parcel source){
        Intrinsics.checkNotNullParameter(source, "source");
        String kec = source.readString();
        String prov = source.readString();
        String kab = source.readString();
        this.kec = kec;
        this.prov = prov;
        this.kab = kab;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ObjectWilayah) {
                ObjectWilayah wilayah = (ObjectWilayah)other;
                if(Intrinsics.areEqual(this.kec, wilayah.kec) && Intrinsics.areEqual(this.prov, wilayah.prov) && Intrinsics.areEqual(this.kab, wilayah.kab)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String field = this.kec;
        int kecHash = (field != null ? field.hashCode() : 0) * 31;
        field = this.prov;
        // Example: kec and prov null with kab "x" (hash 120) gives ((0*31+0)*31)+120 = 120.
        int provHash = ((field != null ? field.hashCode() : 0) + kecHash) * 31;
        String kab = this.kab;
        return provHash + (kab != null ? kab.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ObjectWilayah(kec=");
        String value = this.kec;
        builder = builder.append(value);
        builder = builder.append(", prov=");
        value = this.prov;
        builder = builder.append(value);
        builder = builder.append(", kab=");
        String kab = this.kab;
        return builder.append(kab).append(")").toString();
    }
}
