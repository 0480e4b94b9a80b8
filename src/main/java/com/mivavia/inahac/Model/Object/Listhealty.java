/*
 * Pairs a key string with a description as an immutable value that can be sent through an Android
 * Parcel. Both fields are null after the no-argument constructor, and only the Parcel constructor,
 * reached through CREATOR, fills them, reading key and then desc in the order writeToParcel writes
 * them. equals, hashCode and toString use both fields, and a null counts as equal to another null.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Listhealty implements Parcelable {
    public final String key;
    public final String desc;

    public Listhealty(
    ) {
        this.key = null;
        this.desc = null;
    }
    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest,"dest");

        // Writes key first, then desc, and the Parcel constructor depends on this order.
        dest.writeString(key);
        dest.writeString(desc);
    }
    public static final Creator<Listhealty> CREATOR = new Creator<Listhealty>() {
        @Override
        public Listhealty createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new Listhealty(source);

        }

        @Override
        public Listhealty[] newArray(int size) {
            return new Listhealty[size];

        }
    };


    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Listhealty) {
                Listhealty listhealty = (Listhealty)other;
                if(Intrinsics.areEqual(this.key, listhealty.key) && Intrinsics.areEqual(this.desc, listhealty.desc)) {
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
        String key = this.key;
        // Example: key "a" (hash 97) with desc null gives 97*31 = 3007.
        int keyHash = (key != null ? key.hashCode() : 0) * 31;
        String desc = this.desc;
        return keyHash + (desc != null ? desc.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("Listhealty(key=");
        String key = this.key;
        builder = builder.append(key);
        builder = builder.append(", desc=");
        String desc = this.desc;
        return builder.append(desc).append(")").toString();
    }

    /**
     * readString can return null, and a null is stored as it is.
     */
    public Listhealty(Parcel source){
        Intrinsics.checkNotNullParameter(source, "source");
        String key = source.readString();
        String desc = source.readString();
        this.key = key;
        this.desc = desc;
    }
}
