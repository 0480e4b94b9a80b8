/*
 * Wraps a single list of Listhealty items so it can move between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair: the list is written as a typed
 * list and rebuilt through Listhealty.CREATOR. equals, hashCode and toString all defer to that one
 * list.
 */
package com.mivavia.inahac.Model.Response.Hacnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivavia.inahac.Model.Object.Listhealty;

import java.util.List;
import java.util.Objects;

public final class DataHealtyNext implements Parcelable {
	public static final Creator<DataHealtyNext> CREATOR = new ParcelCreator();
    public final List<Listhealty> listhealty;

	public int describeContents() {
		return 0;
	}

     public DataHealtyNext() {
     		this.listhealty = null;
     	}

	public void writeToParcel(Parcel parcel, int i) {
		// A null list is written as a length of -1, which createTypedArrayList turns back into
		// null, so null and an empty list stay distinct after the round trip.
		parcel.writeTypedList(this.listhealty);
	}

    public DataHealtyNext(List<Listhealty> list) {
		this.listhealty = list;
	}

	public static final class ParcelCreator implements Creator<DataHealtyNext> {
		public DataHealtyNext createFromParcel(Parcel parcel) {
			return new DataHealtyNext(parcel);
		}

		public DataHealtyNext[] newArray(int i) {
			return new DataHealtyNext[i];
		}
	}

    public boolean equals(Object other) {
          if (this != other) {
              if (other instanceof DataHealtyNext) {
                  DataHealtyNext DataHealtyNext = (DataHealtyNext) other;
                  if (Objects.equals(this.listhealty, DataHealtyNext.listhealty)) {
                      return true;
                  }
              }

              return false;
          } else {
              return true;
          }
      }

    public int hashCode() {
          List<Listhealty> listhealty = this.listhealty;
          // Kept in step with equals: wrappers with equal lists, or both null, hash alike, and a
          // null list hashes to 0.
          return listhealty != null ? listhealty.hashCode() : 0;
      }

    public String toString() {
          return "DataHealtyNext(listhealty=" + listhealty + ")";
      }

    public DataHealtyNext(Parcel parcel) {
		this.listhealty = (List) parcel.createTypedArrayList(Listhealty.CREATOR);
	}
}
