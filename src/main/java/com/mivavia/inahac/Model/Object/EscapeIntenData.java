/*
 * An immutable holder for a nullable task code, a nullable id and a data string, passed between
 * components through an Android Parcel. task and id go through writeValue so that a null Integer
 * survives, while data uses writeString, and CREATOR reads them back in the same order. The
 * no-argument constructor gives an all-null instance, and equals, hashCode and toString use all
 * three fields.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EscapeIntenData implements Parcelable {
    public final Integer task;
    public final Integer id;
    public final String data;


    public EscapeIntenData(
            Integer task,
            Integer id,
            String data
    ) {

        this.task = task;
        this.id = id;
        this.data = data;
    }

    /**
     * Sets all fields to null; such an instance equals any other all-null instance and hashes to
     * 0.
     */
    public EscapeIntenData(){
        this(null, null, null);
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        // writeValue tags each value with its type, so readValue can return null for a missing
        // task or id.
        dest.writeValue(task);
        dest.writeValue(id);
        dest.writeString(data);

    }
    public static final Parcelable.Creator<EscapeIntenData> CREATOR = new Creator<EscapeIntenData>() {
        @Override
        public EscapeIntenData createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");

            // Reads task, id, then data to mirror writeToParcel; a mismatch would shift every
            // later field.
            Integer task = (Integer)source.readValue(int.class.getClassLoader());
            Integer id = (Integer)source.readValue(int.class.getClassLoader());
            String data = source.readString();
            return new EscapeIntenData(task, id, data);
        }
        @Override
        public EscapeIntenData[] newArray(int size) {
            return new EscapeIntenData[size];
        }
    };


    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof EscapeIntenData) {
                EscapeIntenData intenData = (EscapeIntenData)other;
                if(Intrinsics.areEqual(this.task, intenData.task) && Intrinsics.areEqual(this.id, intenData.id) && Intrinsics.areEqual(this.data, intenData.data)) {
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
        Integer field = this.task;
        int taskHash = (field != null ? field.hashCode() : 0) * 31;
        field = this.id;
        // Example: task 2, id 5 and data null give ((2*31)+5)*31 = 2077.
        int idHash = ((field != null ? field.hashCode() : 0) + taskHash) * 31;
        String data = this.data;
        return idHash + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("EscapeIntenData(task=");
        Integer value = this.task;
        builder = builder.append(value);
        builder = builder.append(", id=");
        value = this.id;
        builder = builder.append(value);
        builder = builder.append(", data=");
        String data = this.data;
        return builder.append(data).append(")").toString();
    }
}
