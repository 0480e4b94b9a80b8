/*
 * Pairs a nullable Integer id with a description as an immutable value that can be sent through an
 * Android Parcel. The no-argument constructor leaves both fields null, so non-null values come in
 * only through the Parcel constructor used by CREATOR, which reads id and then desc in the order
 * writeToParcel wrote them. equals, hashCode and toString use both fields.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ListRelation implements Parcelable {
    public final Integer id;
    public final String desc;

    /**
     * Produces the all-null instance, and because both fields are final it stays all-null.
     */
    public ListRelation(
    ) {
        this.id = null;
        this.desc = null;
    }
    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        // writeValue lets the read side tell a null id apart from any number.
        dest.writeValue(id);
        dest.writeString(desc);
    }
    public static final Creator<ListRelation> CREATOR = new Creator<ListRelation>() {
        @Override
        public ListRelation createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ListRelation(source);

        }

        @Override
        public ListRelation[] newArray(int size) {
            return new ListRelation[size];

        }
    };


    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ListRelation) {
                ListRelation relation = (ListRelation)other;
                if(Intrinsics.areEqual(this.id, relation.id) && Intrinsics.areEqual(this.desc, relation.desc)) {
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
        Integer id = this.id;
        // Example: id 3 with desc null gives 3*31 + 0 = 93.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String desc = this.desc;
        return idHash + (desc != null ? desc.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ListRelation(id=");
        Integer id = this.id;
        builder = builder.append(id);
        builder = builder.append(", desc=");
        String desc = this.desc;
        return builder.append(desc).append(")").toString();
    }

    public ListRelation(Parcel source){
        Intrinsics.checkNotNullParameter(source, "source");
        // Casts the result of readValue to Integer; it comes back null when the id written was
        // null.
        Integer id = (Integer)source.readValue(int.class.getClassLoader());
        String desc = source.readString();
        this.id = id;
        this.desc = desc;
    }
}
