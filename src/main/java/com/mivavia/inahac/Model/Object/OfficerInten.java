/*
 * Carries an int plus two required strings, flag and country, as an immutable value sent through
 * an Android Parcel. The public constructor rejects a null flag or country, and createFromParcel
 * checks each string read from the Parcel before building the object, so a missing string fails
 * while reading instead of leaving a null field. Fields are written and read in the order by,
 * flag, country, and equals, hashCode and toString use all three.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OfficerInten implements Parcelable {
    public final  int by;
    public final String flag;
    public final String country;

    public OfficerInten(
            int by,
            String flag,
            String country
    ) {
        // Both checks throw on null, so an instance built by this constructor, the only one,
        // always holds non-null strings.
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(country, "country");
        this.by = by;
        this.flag = flag;
        this.country = country;
    }

    @Override
    public int describeContents(){
       return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest,"dest");
        // by is a primitive int, so writeInt is enough and no null case exists.
        dest.writeInt(by);
        dest.writeString(flag);
        dest.writeString(country);
    }
    public static final Parcelable.Creator<OfficerInten> CREATOR = new Creator<OfficerInten>() {

        @Override
        public OfficerInten createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");

            int by = source.readInt();
            String flag = source.readString();
            // If the Parcel holds a null string here, this throws and no object is created; the
            // same holds for country below.
            Intrinsics.checkNotNull(flag);
            Intrinsics.checkNotNullExpressionValue(flag, "source.readString()!!");
            String country = source.readString();
            Intrinsics.checkNotNull(country);
            Intrinsics.checkNotNullExpressionValue(country, "source.readString()!!");
            return new OfficerInten(by, flag, country);
        }

        @Override
        public OfficerInten[] newArray(int size) {
            return new OfficerInten[size];
        }
    };


    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof OfficerInten) {
                OfficerInten inten = (OfficerInten)other;
                if(this.by == inten.by && Intrinsics.areEqual(this.flag, inten.flag) && Intrinsics.areEqual(this.country, inten.country)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode(){
        // Example: by 1, flag "a" (hash 97) and country "b" (hash 98) give ((1*31)+97)*31+98 =
        // 4066.
        int byHash = this.by * 31;
        String field = this.flag;
        int flagHash = (byHash + (field != null ? field.hashCode() : 0)) * 31;
        field = this.country;
        return flagHash + (field != null ? field.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("OfficerInten(by=");
        int by = this.by;
        builder = builder.append(by).append(", flag=");
        String value = this.flag;
        builder = builder.append(value);
        builder = builder.append(", country=");
        String country = this.country;
        return builder.append(country).append(")").toString();
    }
}
