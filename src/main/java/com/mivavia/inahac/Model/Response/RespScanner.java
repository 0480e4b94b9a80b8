/*
 * Response model whose fields Gson fills from the JSON keys id, hac_no, identitas, nama, expired
 * and write; the object can also pass through an Android Parcel. Getters expose every field except
 * id, which still takes part in equals, hashCode, toString and parceling. expired and write are
 * primitive ints, compared with == and parceled with writeInt and readInt. id is boxed and
 * parceled with writeValue, so it can stay null.
 */
package com.mivavia.inahac.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class RespScanner implements Parcelable {

    /**
     * Each SerializedName gives the JSON key Gson maps to the field, which can differ from the
     * field name, as hac_no does from hacNo.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("hac_no")
    private final String hacNo;
    @SerializedName("identitas")
    private final String identitas;
    @SerializedName("nama")
    private final String nama;
    @SerializedName("expired")
    private final int expired;
    @SerializedName("write")
    private final int write;

    /**
     * Reference fields start null and both ints start 0. These are the values left for any key
     * absent from the JSON when Gson builds the object through this constructor.
     */
    public RespScanner() {
        this.id = null;
        this.hacNo = null;
        this.identitas = null;
        this.nama = null;
        this.expired = 0;
        this.write = 0;
    }

    public final int getExpired() {
        return expired;
    }

    public final String getHacNo() {
        return hacNo;
    }

    public final String getIdentitas() {
        return identitas;
    }

    public final String getNama() {
        return nama;
    }

    public final int getWrite() {
        return write;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RespScanner) && Intrinsics.areEqual(this.id, ((RespScanner) obj).id) && Intrinsics.areEqual(this.hacNo, ((RespScanner) obj).hacNo) && Intrinsics.areEqual(this.identitas, ((RespScanner) obj).identitas) && Intrinsics.areEqual(this.nama, ((RespScanner) obj).nama) && this.expired == ((RespScanner) obj).expired && this.write == ((RespScanner) obj).write;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int i = 0;
        int afterId = (id != null ? id.hashCode() : 0) * 31;
        String hacNo = this.hacNo;
        int afterHacNo = (afterId + (hacNo != null ? hacNo.hashCode() : 0)) * 31;
        String identitas = this.identitas;
        int afterIdentitas = (afterHacNo + (identitas != null ? identitas.hashCode() : 0)) * 31;
        String nama = this.nama;
        if (nama != null) {
            i = nama.hashCode();
        }
        // Finishes the fold with the two ints, and Integer.valueOf(n).hashCode() is n itself. With
        // every reference field null, expired 1 and write 2: (0 * 31 + 1) * 31 + 2 = 33.
        return Integer.valueOf(this.write).hashCode() + ((Integer.valueOf(this.expired).hashCode() + ((afterIdentitas + i) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder newBuilder = AppUtils.newBuilder("RespScanner(id=");
        newBuilder.append(this.id);
        newBuilder.append(", hacNo=");
        newBuilder.append(this.hacNo);
        newBuilder.append(", identitas=");
        newBuilder.append(this.identitas);
        newBuilder.append(", nama=");
        newBuilder.append(this.nama);
        newBuilder.append(", expired=");
        newBuilder.append(this.expired);
        newBuilder.append(", write=");
        // The int and the closing parenthesis go to AppUtils.appendIntString, whose String result
        // is returned.
        return AppUtils.appendIntString(newBuilder, this.write, ")");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.id);
        parcel.writeString(this.hacNo);
        parcel.writeString(this.identitas);
        parcel.writeString(this.nama);
        parcel.writeInt(this.expired);
        parcel.writeInt(this.write);
    }

    /**
     * Reads back in write order: the boxed id, three strings, then the two ints.
     */
    public RespScanner(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        this.id = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.hacNo = parcel.readString();
        this.identitas = parcel.readString();
        this.nama = parcel.readString();
        this.expired = parcel.readInt();
        this.write = parcel.readInt();
    }

    public static final Parcelable.Creator<RespScanner> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new RespScanner(source);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new RespScanner[size];
        }
    };
}
