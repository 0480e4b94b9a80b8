/*
 * Carries a response payload of a flag, two counters, an identifier and four lists, including
 * ListRelation, Listhealty and Lastdata records, and passes it between Android components as a
 * Parcelable. Gson maps each field from the JSON key in its SerializedName. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Each nested list is rebuilt
 * through its element type's CREATOR, so a change to an element class's parcel layout also affects
 * this one. equals and hashCode cover all eight fields.
 */
package com.mivavia.inahac.Model.Response.Hacnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivavia.inahac.Model.Object.ListRelation;
import com.mivavia.inahac.Model.Object.Listhealty;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Newdatas implements Parcelable {
	public static final Creator<Newdatas> CREATOR = new ParcelCreator();
    @SerializedName("isfirst")
    private final Boolean isfirst;
    @SerializedName("maxhac")
    private final Integer maxhac;
    @SerializedName("reshac")
    private final Integer reshac;
    @SerializedName("flagid")
    private final String flagid ;
    @SerializedName("relation")
    private final List<ListRelation> relation;
    @SerializedName("listhealty")
    private final List<Listhealty> listhealty;
     @SerializedName("vihecles")
    private final ArrayList<String> vihecles;
     @SerializedName("lastdata")
    private final List<Lastdata> lastdata;

	public int describeContents() {
		return 0;
	}

    /**
     * Unlike the other fields, isfirst starts as Boolean.FALSE rather than null, so getIsfirst
     * returns a non-null value for an object built here.
     */
    public Newdatas()
    {
        this.isfirst = Boolean.FALSE;
        this.maxhac = null;
        this.reshac = null;
        this.flagid = null;
        this.relation = null;
        this.listhealty = null;
        this.vihecles = null;
        this.lastdata = null;
    }

     public final Boolean getIsfirst() {
           return isfirst;
       }

    public final List<Lastdata> getLastdata() {
          return lastdata ;
      }

     public final List<Listhealty> getListhealty() {
           return listhealty;
       }

     public final Integer getMaxhac() {
           return maxhac;
       }

     public final List<ListRelation> getRelation() {
           return relation;
       }

     public final Integer getReshac() {
           return reshac;
       }

     public final ArrayList<String> getVihecles() {
           return vihecles;
       }

	public void writeToParcel(Parcel parcel, int i) {
		// The three boxed values go through writeValue so that null survives; flagid has no getter
		// but is still parcelled, compared and hashed.
		parcel.writeValue(this.isfirst);
		parcel.writeValue(this.maxhac);
		parcel.writeValue(this.reshac);
		parcel.writeString(this.flagid);
		// Each typed list writes -1 for null, so createTypedArrayList gives back null rather than
		// an empty list; elements are written by their own writeToParcel.
		parcel.writeTypedList(this.relation);
		parcel.writeTypedList(this.listhealty);
		// vihecles is written as a string list and rebuilt by createStringArrayList as an
		// ArrayList, which matches its declared type.
		parcel.writeStringList(this.vihecles);
		parcel.writeTypedList(this.lastdata);
	}

	public static final class ParcelCreator implements Creator<Newdatas> {
		public Newdatas createFromParcel(Parcel parcel) {
			return new Newdatas(parcel);
		}

		public Newdatas[] newArray(int i) {
			return new Newdatas[i];
		}
	}

	public Newdatas(Parcel parcel) {
		// Boolean.TYPE and Integer.TYPE are primitive classes whose loader is null; boxed values
		// need none, and the reads follow the write order field by field.
		this.isfirst = (Boolean) parcel.readValue(Boolean.TYPE.getClassLoader());
		this.maxhac = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
		this.reshac = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
		this.flagid = parcel.readString();
		this.relation = parcel.createTypedArrayList(ListRelation.CREATOR);
		this.listhealty = parcel.createTypedArrayList(Listhealty.CREATOR);
		this.vihecles = parcel.createStringArrayList();
		this.lastdata = parcel.createTypedArrayList(Lastdata.CREATOR);
	}

    public boolean equals(Object other) {
          if (this != other) {
              if (other instanceof Newdatas) {
                  Newdatas Newdatas = (Newdatas) other;
                  // Lists compare element by element through List.equals, so the result depends on
                  // each element type's equals.
                  if (Objects.equals(this.isfirst, Newdatas.isfirst) && Objects.equals(this.maxhac, Newdatas.maxhac) && Objects.equals(this.reshac, Newdatas.reshac) && Objects.equals(this.flagid, Newdatas.flagid) && Objects.equals(this.relation, Newdatas.relation) && Objects.equals(this.listhealty, Newdatas.listhealty) && Objects.equals(this.vihecles, Newdatas.vihecles) && Objects.equals(this.lastdata, Newdatas.lastdata)) {
                      return true;
                  }
              }

              return false;
          } else {
              return true;
          }
      }

    public int hashCode() {
          // Uses the same 31-based fold as the other models, with null counted as 0 and int
          // overflow wrapping; an instance from the no-arg constructor hashes to
          // Boolean.FALSE.hashCode() times 31 to the seventh power.
          int result = (isfirst != null ? isfirst.hashCode() : 0) * 31;
          result = (result + (maxhac != null ? maxhac.hashCode() : 0)) * 31;
          result = (result + (reshac != null ? reshac.hashCode() : 0)) * 31;
          result = (result + (flagid != null ? flagid.hashCode() : 0)) * 31;
          result = (result + (relation != null ? relation.hashCode() : 0)) * 31;
          result = (result + (listhealty != null ? listhealty.hashCode() : 0)) * 31;
          result = (result + (vihecles != null ? vihecles.hashCode() : 0)) * 31;
          return result + (lastdata != null ? lastdata.hashCode() : 0);
      }

    public String toString() {
        return "Newdatas(isfirst=" + isfirst + ", maxhac=" + maxhac +  ", reshac=" + reshac  + ", flagid=" + flagid  + ", relation=" + relation + ", listhealty=" + listhealty + ", vihecles=" + vihecles + ", lastdata=" + lastdata +")";
    }
}
