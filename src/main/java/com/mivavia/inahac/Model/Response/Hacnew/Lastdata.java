/*
 * Holds one record of six values, each mapped from a JSON key through Gson's SerializedName, and
 * moves it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must use the same field order (kelamin, namadepan, namabelakang, umur, passport, kebangsaan)
 * because a Parcel is read back by position. equals, hashCode and toString cover all six fields,
 * and the getters only return them.
 */
package com.mivavia.inahac.Model.Response.Hacnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Lastdata implements Parcelable {
	public static final Creator<Lastdata> CREATOR = new ParcelCreator();
    @SerializedName("kelamin")
    private final Integer kelamin;
    @SerializedName("namadepan")
    private final String namadepan;
    @SerializedName("namabelakang")
    private final String namabelakang;
    @SerializedName("umur")
    private final Integer umur;
    @SerializedName("passport")
    private final String passport;
    @SerializedName("kebangsaan")
    private final String kebangsaan;

	public int describeContents() {
		return 0;
	}

    /**
     * Leaves every field null, so the getters return null and callers must check before unboxing
     * kelamin or umur.
     */
    public Lastdata()
    {
        this.kelamin = null;
        this.namadepan = null;
        this.namabelakang = null;
        this.umur = null;
        this.passport = null;
        this.kebangsaan = null;
    }

     public final String getKebangsaan() {
           return kebangsaan;
       }

     public final Integer getKelamin() {
           return kelamin;
       }

    public final String getNamabelakang() {
          return namabelakang;
      }

     public final String getNamadepan() {
           return namadepan;
       }

     public final String getPassport() {
           return passport;
       }

     public final Integer getUmur() {
           return umur;
       }

	public void writeToParcel(Parcel parcel, int i) {
		// writeValue is used for the two Integer fields instead of writeInt because it records a
		// type tag and can carry null; writeString likewise accepts null.
		parcel.writeValue(this.kelamin);
		parcel.writeString(this.namadepan);
		parcel.writeString(this.namabelakang);
		parcel.writeValue(this.umur);
		parcel.writeString(this.passport);
		parcel.writeString(this.kebangsaan);
	}

	public static final class ParcelCreator implements Creator<Lastdata> {
		public Lastdata createFromParcel(Parcel parcel) {
			return new Lastdata(parcel);
		}

		public Lastdata[] newArray(int i) {
			return new Lastdata[i];
		}
	}

	public Lastdata(Parcel parcel) {
		// Integer.TYPE is the primitive int class, whose class loader is null; a boxed Integer
		// needs no app class loader to be read back, and a written null reads back as null.
		this.kelamin = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
		this.namadepan = parcel.readString();
		this.namabelakang = parcel.readString();
		this.umur = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
		this.passport = parcel.readString();
		this.kebangsaan = parcel.readString();
	}

    public boolean equals(Object other) {
          // The identity check returns true early; a null or a value of another type fails
          // instanceof and gives false.
          if (this != other) {
              if (other instanceof Lastdata) {
                  Lastdata Lastdata = (Lastdata) other;
                  if (Objects.equals(this.kelamin, Lastdata.kelamin) && Objects.equals(this.namadepan, Lastdata.namadepan) && Objects.equals(this.namabelakang, Lastdata.namabelakang) && Objects.equals(this.umur, Lastdata.umur) && Objects.equals(this.passport, Lastdata.passport) && Objects.equals(this.kebangsaan, Lastdata.kebangsaan)) {
                      return true;
                  }
              }

              return false;
          } else {
              return true;
          }
      }

    public int hashCode() {
          // Folds the fields in declaration order with a factor of 31, counting null as 0; for
          // example, kelamin 1 with every other field null gives 1 multiplied by 31 five times,
          // which is 28629151.
          int result = (kelamin != null ? kelamin.hashCode() : 0) * 31;
          result = (result + (namadepan != null ? namadepan.hashCode() : 0)) * 31;
          result = (result + (namabelakang != null ? namabelakang.hashCode() : 0)) * 31;
          result = (result + (umur != null ? umur.hashCode() : 0)) * 31;
          result = (result + (passport != null ? passport.hashCode() : 0)) * 31;
          return result + (kebangsaan != null ? kebangsaan.hashCode() : 0);
      }

    public String toString() {
        return "Lastdata(kelamin=" + kelamin + ", namadepan=" + namadepan + ", namabelakang=" + namabelakang + ", umur=" + umur + ", passport=" + passport + ", kebangsaan=" + kebangsaan + ")";
    }
}
