/*
 * Describes one officer record of nine values, including a list of DataUnit entries, read from
 * JSON through Gson's SerializedName keys and passed between Android components as a Parcelable.
 * Construction goes through a single all-fields constructor: the no-arg form delegates to it with
 * nulls, and ParcelCreator reads every field into a local before calling it. writeToParcel and
 * createFromParcel must therefore agree on order. equals, hashCode and toString cover all nine
 * fields.
 */
package com.mivavia.inahac.Model.Response.Officer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DataOfficer implements Parcelable {
	public static final Creator<DataOfficer> CREATOR = new ParcelCreator();
    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final Integer uid;
    @SerializedName("unit")
    private final String unit;
    @SerializedName("nip")
    private final String nip;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("fullname")
    private final String fullname;
    @SerializedName("email")
    private final String email;
    @SerializedName("departemen")
    private final String departemen;
    @SerializedName("unity")
    private final List<DataUnit> unity;

	public int describeContents() {
		return 0;
	}

     /**
      * Stores the arguments as given, list included, so the caller's list object becomes this
      * instance's unity.
      */
     public DataOfficer(
         Integer id,
         Integer uid,
         String unit,
         String nip,
         String phone,
         String fullname,
         String email,
         String departemen,
         List<DataUnit> unity
     ) {
	    this.id = id;
		this.uid = uid;
		this.unit = unit;
		this.nip = nip;
		this.phone = phone;
		this.fullname = fullname;
		this.email = email;
		this.departemen = departemen;
		this.unity = unity;
	}

     public DataOfficer() {
            // Every field is null, including unity, so getUnity can return null.
            this(null, null, null, null, null, null, null, null, null);
        }

	public void writeToParcel(Parcel parcel, int i) {
		// id and uid use writeValue so that a null Integer survives. The six strings follow, then
		// the DataUnit list, with each element written by DataUnit.writeToParcel.
		parcel.writeValue(this.id);
		parcel.writeValue(this.uid);
		parcel.writeString(this.unit);
		parcel.writeString(this.nip);
		parcel.writeString(this.phone);
		parcel.writeString(this.fullname);
		parcel.writeString(this.email);
		parcel.writeString(this.departemen);
		parcel.writeTypedList(this.unity);
	}

	public static final class ParcelCreator implements Creator<DataOfficer> {
		public DataOfficer createFromParcel(Parcel parcel) {
			// Reads in the exact order writeToParcel wrote. Reading nip before unit, for example,
			// would silently swap those two values, since both are plain strings with no tag.
			Integer id = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
			Integer uid = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
			String unit = parcel.readString();
			String nip = parcel.readString();
			String phone = parcel.readString();
			String fullname = parcel.readString();
			String email = parcel.readString();
			String departemen = parcel.readString();
			// A list written as null comes back null here; otherwise each element is rebuilt by
			// DataUnit's Parcel constructor.
			ArrayList<DataUnit> unity = parcel.createTypedArrayList(DataUnit.CREATOR);
			return new DataOfficer(id, uid, unit, nip, phone, fullname, email, departemen, unity);
		}

		public DataOfficer[] newArray(int i) {
			return new DataOfficer[i];
		}
	}

     public final String getDepartemen() {
           return departemen;
       }

       public final String getFullname() {
             return fullname;
         }

     public final String getNip() {
           return nip;
       }

       public final String getPhone() {
             return phone;
         }

      public final Integer getUid() {
            return uid;
        }

     public final List<DataUnit> getUnity() {
           return unity;
       }

    public boolean equals(Object other) {
          if (this != other) {
              if (other instanceof DataOfficer) {
                  DataOfficer DataOfficer = (DataOfficer) other;
                  // All nine fields take part, including id, unit and email, which have no
                  // getters; list equality depends on DataUnit.equals, which compares nama and id.
                  if (Objects.equals(this.id, DataOfficer.id) && Objects.equals(this.uid, DataOfficer.uid) && Objects.equals(this.unit, DataOfficer.unit) && Objects.equals(this.nip, DataOfficer.nip) && Objects.equals(this.phone, DataOfficer.phone) && Objects.equals(this.fullname, DataOfficer.fullname) && Objects.equals(this.email, DataOfficer.email) && Objects.equals(this.departemen, DataOfficer.departemen) && Objects.equals(this.unity, DataOfficer.unity)) {
                      return true;
                  }
              }

              return false;
          } else {
              return true;
          }
      }

    public int hashCode() {
          // Applies a 31-based fold over the nine fields with null as 0, kept in step with equals
          // so equal officers hash alike. Adding a field means extending equals, this fold, the
          // parcel pair and toString together.
          int result = (id != null ? id.hashCode() : 0) * 31;
          result = (result + (uid != null ? uid.hashCode() : 0)) * 31;
          result = (result + (unit != null ? unit.hashCode() : 0)) * 31;
          result = (result + (nip != null ? nip.hashCode() : 0)) * 31;
          result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
          result = (result + (fullname != null ? fullname.hashCode() : 0)) * 31;
          result = (result + (email != null ? email.hashCode() : 0)) * 31;
          result = (result + (departemen != null ? departemen.hashCode() : 0)) * 31;
          return result + (unity != null ? unity.hashCode() : 0);
      }

    public String toString() {
        return "DataOfficer(id=" + id + ", uid=" + uid + ", unit=" + unit + ", nip=" + nip + ", phone=" + phone + ", fullname=" + fullname + ", email=" + email + ", departemen=" + departemen + ", unity=" + unity + ")";
    }
}
