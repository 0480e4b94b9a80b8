/*
 * Carries an address and a nullable latitude and longitude as an immutable value that travels
 * through an Android Parcel, and its only constructor builds it from a Parcel. writeToParcel
 * writes address, lat and lon in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order, so the two must change together. equals, hashCode and
 * toString all use the same three fields, and a null field counts as equal to another null.
 */
package com.mivavia.inahac.FragmentDialog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PanicDataMap implements Parcelable {
    public final String address;
    public final Double lat;
    public final Double lon;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; readValue gives back null
     * for a null lat or lon because writeValue stores a type tag ahead of each value.
     */
    public PanicDataMap(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        String address = source.readString();
        Double lat = (Double) source.readValue(double.class.getClassLoader());
        Double lon = (Double) source.readValue(double.class.getClassLoader());
        this.address = address;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        dest.writeString(address);
        // writeValue is used instead of writeDouble so that a null coordinate survives the round
        // trip.
        dest.writeValue(lat);
        dest.writeValue(lon);
    }
    public static final Creator<PanicDataMap> CREATOR = new Creator<PanicDataMap>() {
        @Override
        public PanicDataMap createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new PanicDataMap(source);
        }
        @Override
        public PanicDataMap[] newArray(int size) {
            return new PanicDataMap[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof PanicDataMap) {
                PanicDataMap map = (PanicDataMap)other;
                if(Intrinsics.areEqual(this.address, map.address) && Intrinsics.areEqual(this.lat, map.lat) && Intrinsics.areEqual(this.lon, map.lon)) {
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
        String address = this.address;
        // Folds each field into a running hash with multiplier 31, counting null as 0; for
        // example, address null, lat null and lon null gives (0*31+0)*31+0 = 0.
        int result = (address != null ? address.hashCode() : 0) * 31;
        Double lat = this.lat;
        result = (result + (lat != null ? lat.hashCode() : 0)) * 31;
        Double lon = this.lon;
        return result + (lon != null ? lon.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("PanicDataMap(address=");
        String value = address;
        builder = builder.append(value);
        builder = builder.append(", lat=");
        value = String.valueOf(lat);
        builder = builder.append(value).append(", lon=");
        value = String.valueOf(lon);
        return builder.append(value).append(")").toString();
    }

}
