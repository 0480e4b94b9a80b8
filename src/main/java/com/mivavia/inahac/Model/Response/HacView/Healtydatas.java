/*
 * Holds a key, a description and a value, all strings, that Android can pass between components
 * inside a Parcel. The Parcel constructor rebuilds an instance by reading the strings back in the
 * same order writeToParcel writes them.
 */
package com.mivavia.inahac.Model.Response.HacView;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Healtydatas implements Parcelable {
    public final String key;
    public final String desc;
    public final String value;

    public static final Parcelable.Creator<Healtydatas> CREATOR = new Parcelable.Creator() {
        @Override
        public Healtydatas createFromParcel(Parcel source) {
            return new Healtydatas(source);
        }

        @Override
        public Healtydatas[] newArray(int size) {
            return new Healtydatas[size];
        }
    };

    public Healtydatas() {
        key = null;
        desc = null;
        value = null;
    }

    /**
     * Reads must stay in the key, desc, value order that writeToParcel uses, because Parcel
     * strings carry no names. A null that was written reads back as null.
     */
    public Healtydatas(Parcel in) {
        String key = in.readString();
        String desc = in.readString();
        String value = in.readString();
        this.key = key;
        this.desc = desc;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(desc);
        dest.writeString(value);
    }

    @Override
    public boolean equals(Object obj) {
        if(obj != this) {
            return (obj instanceof Healtydatas) && Intrinsics.areEqual((Object)key, (Object)((Healtydatas)obj).key) && Intrinsics.areEqual((Object) desc, (Object)((Healtydatas)obj).desc) && Intrinsics.areEqual((Object)value, (Object)((Healtydatas)obj).value);
        }
        return true;
    }

    @Override
    public int hashCode(){
        String key1 = key;
        // Each field adds its hash, or 0 for null, and the running total is multiplied by 31
        // before the next field is added. With only value "a" set, the steps give 0, then 0, then
        // 97.
        int result = (key1!= null ? key1.hashCode() : 0)*31;
        String desc1 = desc;
        result = (result + (desc1!= null ? desc1.hashCode() : 0))*31;
        String value1 = value;
        result = result + (value1!= null ? value1.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Healtydatas(key=" + key + ", desc=" + desc + ", value=" + value + ")";
    }
}
