/*
 * Response model for a test-lab scan result: ten string fields that Gson fills from the JSON keys
 * in their SerializedName annotations, with getters for six of them. Objects are immutable and
 * compare, hash and print by all ten fields. writeToParcel writes the ten strings in declaration
 * order. The nested TestlabScannerCreator, exposed as CREATOR, reads ten strings back in that
 * order and hands them positionally to the full constructor. The no-argument constructor sets
 * every field to null.
 */
package com.mivavia.inahac.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class RespTestlabScanner implements Parcelable {

    /**
     * Field names here match their JSON keys, snake_case included, so each annotation restates the
     * name.
     */
    @SerializedName("nama_faskes")
    private final String nama_faskes;
    @SerializedName("docid")
    private final String docid;
    @SerializedName("nama")
    private final String nama;
    @SerializedName("identity")
    private final String identity;
    @SerializedName("gender")
    private final String gender;
    @SerializedName("citizen")
    private final String citizen;
    @SerializedName("test_date")
    private final String test_date;
    @SerializedName("test_type")
    private final String test_type;
    @SerializedName("test_result")
    private final String test_result;
    @SerializedName("hash_data")
    private final String hash_data;

    /**
     * Takes values positionally with no checks. The creator relies on this parameter order
     * matching the write order in writeToParcel.
     */
    public RespTestlabScanner(String nama_faskes, String docid, String nama, String identity, String gender, String citizen, String test_date, String test_type, String test_result, String hash_data) {
        this.nama_faskes = nama_faskes;
        this.docid = docid;
        this.nama = nama;
        this.identity = identity;
        this.gender = gender;
        this.citizen = citizen;
        this.test_date = test_date;
        this.test_type = test_type;
        this.test_result = test_result;
        this.hash_data = hash_data;
    }

    public final String getHash_data() {
        return hash_data;
    }

    public final String getIdentity() {
        return identity;
    }

    public final String getNama() {
        return nama;
    }

    public final String getTest_date() {
        return test_date;
    }

    public final String getTest_result() {
        return test_result;
    }

    public final String getTest_type() {
        return test_type;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when all ten fields match, with two nulls counting as equal.
            return (obj instanceof RespTestlabScanner) && Intrinsics.areEqual(this.nama_faskes, ((RespTestlabScanner) obj).nama_faskes) && Intrinsics.areEqual(this.docid, ((RespTestlabScanner) obj).docid) && Intrinsics.areEqual(this.nama, ((RespTestlabScanner) obj).nama) && Intrinsics.areEqual(this.identity, ((RespTestlabScanner) obj).identity) && Intrinsics.areEqual(this.gender, ((RespTestlabScanner) obj).gender) && Intrinsics.areEqual(this.citizen, ((RespTestlabScanner) obj).citizen) && Intrinsics.areEqual(this.test_date, ((RespTestlabScanner) obj).test_date) && Intrinsics.areEqual(this.test_type, ((RespTestlabScanner) obj).test_type) && Intrinsics.areEqual(this.test_result, ((RespTestlabScanner) obj).test_result) && Intrinsics.areEqual(this.hash_data, ((RespTestlabScanner) obj).hash_data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String nama_faskes = this.nama_faskes;
        int i = 0;
        // Builds the hash as running * 31 + fieldHash in declaration order, with null as 0.
        // hash_data is added without a final multiply, so an object with only hash_data set hashes
        // to that string's own hash.
        int afterNamaFaskes = (nama_faskes != null ? nama_faskes.hashCode() : 0) * 31;
        String docid = this.docid;
        int afterDocid = (afterNamaFaskes + (docid != null ? docid.hashCode() : 0)) * 31;
        String nama = this.nama;
        int afterNama = (afterDocid + (nama != null ? nama.hashCode() : 0)) * 31;
        String identity = this.identity;
        int afterIdentity = (afterNama + (identity != null ? identity.hashCode() : 0)) * 31;
        String gender = this.gender;
        int afterGender = (afterIdentity + (gender != null ? gender.hashCode() : 0)) * 31;
        String citizen = this.citizen;
        int afterCitizen = (afterGender + (citizen != null ? citizen.hashCode() : 0)) * 31;
        String test_date = this.test_date;
        int afterTestDate = (afterCitizen + (test_date != null ? test_date.hashCode() : 0)) * 31;
        String test_type = this.test_type;
        int afterTestType = (afterTestDate + (test_type != null ? test_type.hashCode() : 0)) * 31;
        String test_result = this.test_result;
        int afterTestResult = (afterTestType + (test_result != null ? test_result.hashCode() : 0)) * 31;
        String hash_data = this.hash_data;
        if (hash_data != null) {
            i = hash_data.hashCode();
        }
        return afterTestResult + i;
    }

    @Override
    public String toString() {
        // Output has the form RespTestlabScanner(nama_faskes=..., docid=..., ...), field by field
        // in declaration order.
        StringBuilder newBuilder = AppUtils.newBuilder("RespTestlabScanner(nama_faskes=");
        newBuilder.append(this.nama_faskes);
        newBuilder.append(", docid=");
        newBuilder.append(this.docid);
        newBuilder.append(", nama=");
        newBuilder.append(this.nama);
        newBuilder.append(", identity=");
        newBuilder.append(this.identity);
        newBuilder.append(", gender=");
        newBuilder.append(this.gender);
        newBuilder.append(", citizen=");
        newBuilder.append(this.citizen);
        newBuilder.append(", test_date=");
        newBuilder.append(this.test_date);
        newBuilder.append(", test_type=");
        newBuilder.append(this.test_type);
        newBuilder.append(", test_result=");
        newBuilder.append(this.test_result);
        newBuilder.append(", hash_data=");
        return AppUtils.appendTwoStrings(newBuilder, this.hash_data, ")");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Fails on a null parcel before any write; writeString accepts a null field value.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes ten strings in declaration order; any change here must be mirrored in
        // createFromParcel.
        parcel.writeString(this.nama_faskes);
        parcel.writeString(this.docid);
        parcel.writeString(this.nama);
        parcel.writeString(this.identity);
        parcel.writeString(this.gender);
        parcel.writeString(this.citizen);
        parcel.writeString(this.test_date);
        parcel.writeString(this.test_type);
        parcel.writeString(this.test_result);
        parcel.writeString(this.hash_data);
    }

    public RespTestlabScanner() {
        // Delegates with ten nulls, so an object built this way has every field null.
        this(null, null, null, null, null, null, null, null, null, null);
    }


    /**
     * The creator's constructor ignores its DefaultConstructorMarker argument, so null is passed.
     */
    public static final TestlabScannerCreator CREATOR = new TestlabScannerCreator(null);

    public static final class TestlabScannerCreator implements Parcelable.Creator {
        public TestlabScannerCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these ten readString calls left to right, so they line up one for one
            // with the ten writes and the constructor's parameter order.
            return new RespTestlabScanner(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new RespTestlabScanner[size];
        }
    }
}
