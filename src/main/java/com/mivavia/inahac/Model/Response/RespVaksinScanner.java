/*
 * Response model for a vaccination scan: nine string fields that Gson fills from the JSON keys
 * named in their SerializedName annotations, for example profile_name into profileName. The class
 * has no getters, so within it the values are used only by equals, hashCode, toString and
 * parceling. writeToParcel writes the nine strings in declaration order. The nested
 * VaksinScannerCreator, exposed as CREATOR, reads nine strings in that order and passes them
 * positionally to the full constructor. The no-argument constructor sets all nine to null.
 */
package com.mivavia.inahac.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class RespVaksinScanner implements Parcelable {

    /**
     * The annotations link camelCase field names to snake_case JSON keys such as
     * vaccine_status_code for vaccineStatusCode.
     */
    @SerializedName("profile_name")
    private final String profileName;
    @SerializedName("hash_data")
    private final String hashData;
    @SerializedName("faskes")
    private final String faskes;
    @SerializedName("vaccine_status_code")
    private final String vaccineStatusCode;
    @SerializedName("vaccine_status")
    private final String vaccineStatus;
    @SerializedName("vaccine_name")
    private final String vaccineName;
    @SerializedName("date_expired")
    private final String dateExpired;
    @SerializedName("date_vaksin")
    private final String dateVaksin;
    @SerializedName("profile_nik")
    private final String profileNik;

    /**
     * Stores each value as given. The parameter order is the order createFromParcel supplies the
     * strings it reads.
     */
    public RespVaksinScanner(String profileName, String hashData, String faskes, String vaccineStatusCode, String vaccineStatus, String vaccineName, String dateExpired, String dateVaksin, String profileNik) {
        this.profileName = profileName;
        this.hashData = hashData;
        this.faskes = faskes;
        this.vaccineStatusCode = vaccineStatusCode;
        this.vaccineStatus = vaccineStatus;
        this.vaccineName = vaccineName;
        this.dateExpired = dateExpired;
        this.dateVaksin = dateVaksin;
        this.profileNik = profileNik;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Rejects a null parcel, while writeString allows null field values.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must stay identical to the read order in VaksinScannerCreator.
        parcel.writeString(this.profileName);
        parcel.writeString(this.hashData);
        parcel.writeString(this.faskes);
        parcel.writeString(this.vaccineStatusCode);
        parcel.writeString(this.vaccineStatus);
        parcel.writeString(this.vaccineName);
        parcel.writeString(this.dateExpired);
        parcel.writeString(this.dateVaksin);
        parcel.writeString(this.profileNik);
    }

    public RespVaksinScanner() {
        // Delegates with nine nulls.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal when obj is the same reference, or another RespVaksinScanner whose nine fields
            // all match under null-safe comparison.
            return (obj instanceof RespVaksinScanner) && Intrinsics.areEqual(this.profileName, ((RespVaksinScanner) obj).profileName) && Intrinsics.areEqual(this.hashData, ((RespVaksinScanner) obj).hashData) && Intrinsics.areEqual(this.faskes, ((RespVaksinScanner) obj).faskes) && Intrinsics.areEqual(this.vaccineStatusCode, ((RespVaksinScanner) obj).vaccineStatusCode) && Intrinsics.areEqual(this.vaccineStatus, ((RespVaksinScanner) obj).vaccineStatus) && Intrinsics.areEqual(this.vaccineName, ((RespVaksinScanner) obj).vaccineName) && Intrinsics.areEqual(this.dateExpired, ((RespVaksinScanner) obj).dateExpired) && Intrinsics.areEqual(this.dateVaksin, ((RespVaksinScanner) obj).dateVaksin) && Intrinsics.areEqual(this.profileNik, ((RespVaksinScanner) obj).profileNik);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String profileName = this.profileName;
        int i = 0;
        // Folds running * 31 + fieldHash in declaration order, with null as 0. If only profileNik
        // is set, the result is its hash alone; if only dateVaksin is set, with hash h, the result
        // is 31h.
        int afterProfileName = (profileName != null ? profileName.hashCode() : 0) * 31;
        String hashData = this.hashData;
        int afterHashData = (afterProfileName + (hashData != null ? hashData.hashCode() : 0)) * 31;
        String faskes = this.faskes;
        int afterFaskes = (afterHashData + (faskes != null ? faskes.hashCode() : 0)) * 31;
        String vaccineStatusCode = this.vaccineStatusCode;
        int afterVaccineStatusCode = (afterFaskes + (vaccineStatusCode != null ? vaccineStatusCode.hashCode() : 0)) * 31;
        String vaccineStatus = this.vaccineStatus;
        int afterVaccineStatus = (afterVaccineStatusCode + (vaccineStatus != null ? vaccineStatus.hashCode() : 0)) * 31;
        String vaccineName = this.vaccineName;
        int afterVaccineName = (afterVaccineStatus + (vaccineName != null ? vaccineName.hashCode() : 0)) * 31;
        String dateExpired = this.dateExpired;
        int afterDateExpired = (afterVaccineName + (dateExpired != null ? dateExpired.hashCode() : 0)) * 31;
        String dateVaksin = this.dateVaksin;
        int afterDateVaksin = (afterDateExpired + (dateVaksin != null ? dateVaksin.hashCode() : 0)) * 31;
        String profileNik = this.profileNik;
        if (profileNik != null) {
            i = profileNik.hashCode();
        }
        return afterDateVaksin + i;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as name=value pairs after the RespVaksinScanner(
        // prefix.
        StringBuilder newBuilder = AppUtils.newBuilder("RespVaksinScanner(profileName=");
        newBuilder.append(this.profileName);
        newBuilder.append(", hashData=");
        newBuilder.append(this.hashData);
        newBuilder.append(", faskes=");
        newBuilder.append(this.faskes);
        newBuilder.append(", vaccineStatusCode=");
        newBuilder.append(this.vaccineStatusCode);
        newBuilder.append(", vaccineStatus=");
        newBuilder.append(this.vaccineStatus);
        newBuilder.append(", vaccineName=");
        newBuilder.append(this.vaccineName);
        newBuilder.append(", dateExpired=");
        newBuilder.append(this.dateExpired);
        newBuilder.append(", dateVaksin=");
        newBuilder.append(this.dateVaksin);
        newBuilder.append(", profileNik=");
        return AppUtils.appendTwoStrings(newBuilder, this.profileNik, ")");
    }

    /**
     * The creator's constructor ignores its DefaultConstructorMarker argument, so null is passed.
     */
    public static final VaksinScannerCreator CREATOR = new VaksinScannerCreator(null);

    public static final class VaksinScannerCreator implements Parcelable.Creator {
        public VaksinScannerCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these readString calls left to right, so the nth string written
            // becomes the nth constructor argument.
            return new RespVaksinScanner(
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
        public Object[] newArray(int i) {
            // Only allocates an array of the given length whose slots are all null.
            return new RespVaksinScanner[i];
        }
    }
}
