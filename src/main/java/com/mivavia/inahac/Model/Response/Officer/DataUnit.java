/*
 * Represents a named unit with an integer id, mapped from JSON by Gson and passed as a Parcelable;
 * DataOfficer carries a list of these. The name is parcelled before the id, and the Parcel
 * constructor reads them in that same order.
 */
package com.mivavia.inahac.Model.Response.Officer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DataUnit implements Parcelable {
	public static final Creator<DataUnit> CREATOR = new ParcelCreator();
    @SerializedName("nama")
    private final String nama;
    @SerializedName("id")
    private final Integer id;

	public int describeContents() {
		return 0;
	}

	/**
	 * Both fields are null, so getId may return null and must be checked before unboxing.
	 */
	public DataUnit() {
		this.nama = null;
		this.id = null;
	}

     public final Integer getId() {
           return id;
       }

    public final String getNama() {
          return nama;
      }

	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.nama);
		parcel.writeValue(this.id);
	}

	public static final class ParcelCreator implements Creator<DataUnit> {
		public DataUnit createFromParcel(Parcel parcel) {
			return new DataUnit(parcel);
		}

		public DataUnit[] newArray(int i) {
			return new DataUnit[i];
		}

	}

	public DataUnit(Parcel parcel) {
		this.nama = parcel.readString();
		this.id = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
	}

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DataUnit) {
                DataUnit Newdatas = (DataUnit) other;
                // Through Objects.equals, a null field compares equal only to null.
                if (Objects.equals(this.nama, Newdatas.nama) && Objects.equals(this.id, Newdatas.id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // With nama null and id 5, this gives 0 times 31 plus 5, which is 5; equal units always
        // hash alike.
        return (nama != null ? nama.hashCode() : 0) * 31 + (id != null ? id.hashCode() : 0);
    }

    public String toString() {
        return "DataUnit(nama=" + nama + ", id=" + id + ")";
    }
}
