/*
 * Immutable record of an Integer id and four strings (country, negara, arrival, departure) with
 * value equality, hashing, a readable toString and Parcel round trips. writeToParcel writes the
 * fields in declaration order. The Parcel constructor, which CREATOR calls, reads them back in
 * that same order. The no-argument constructor leaves every field null.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class Visit implements Parcelable {

    public final Integer id;
    public final String country;
    public final String negara;
    public final String arrival;
    public final String departure;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two Visits are equal when all five fields match, with null matching null through
            // Intrinsics.areEqual.
            return (obj instanceof Visit) && Intrinsics.areEqual(this.id, ((Visit) obj).id) && Intrinsics.areEqual(this.country, ((Visit) obj).country) && Intrinsics.areEqual(this.negara, ((Visit) obj).negara) && Intrinsics.areEqual(this.arrival, ((Visit) obj).arrival) && Intrinsics.areEqual(this.departure, ((Visit) obj).departure);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int i = 0;
        // Uses the same fold as running * 31 + fieldHash, with null as 0. With id 5 and the rest
        // null, the steps give 155, 4805, 148955 and 4617605, then add 0 for departure, for a
        // result of 4617605.
        int afterId = (id != null ? id.hashCode() : 0) * 31;
        String country = this.country;
        int afterCountry = (afterId + (country != null ? country.hashCode() : 0)) * 31;
        String negara = this.negara;
        int afterNegara = (afterCountry + (negara != null ? negara.hashCode() : 0)) * 31;
        String arrival = this.arrival;
        int afterArrival = (afterNegara + (arrival != null ? arrival.hashCode() : 0)) * 31;
        String departure = this.departure;
        if (departure != null) {
            i = departure.hashCode();
        }
        return afterArrival + i;
    }

    @Override
    public String toString() {
        StringBuilder newBuilder = AppUtils.newBuilder("Visit(id=");
        newBuilder.append(this.id);
        newBuilder.append(", country=");
        newBuilder.append(this.country);
        newBuilder.append(", negara=");
        newBuilder.append(this.negara);
        newBuilder.append(", arrival=");
        newBuilder.append(this.arrival);
        newBuilder.append(", departure=");
        return AppUtils.appendTwoStrings(newBuilder, this.departure, ")");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // id goes through writeValue so a null id is kept; the four strings use writeString.
        parcel.writeValue(this.id);
        parcel.writeString(this.country);
        parcel.writeString(this.negara);
        parcel.writeString(this.arrival);
        parcel.writeString(this.departure);
    }

    public Visit() {
        this.id = null;
        this.country = null;
        this.negara = null;
        this.arrival = null;
        this.departure = null;
    }

    /**
     * Must read exactly the sequence writeToParcel wrote: a boxed Integer, then four strings.
     */
    public Visit(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        this.id = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.country = parcel.readString();
        this.negara = parcel.readString();
        this.arrival = parcel.readString();
        this.departure = parcel.readString();
    }

    /**
     * Delegates to the Parcel constructor, which keeps the read order in one place.
     */
    public static final Parcelable.Creator<Visit> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {

            Intrinsics.checkNotNullParameter(source, "source");
            return new Visit(source);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new Visit[size];
        }
    };
}
