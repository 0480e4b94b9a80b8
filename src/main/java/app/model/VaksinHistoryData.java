/*
 * Maps eleven JSON keys onto read-only string fields, mostly from snake_case keys to camelCase
 * names, and gives each field a getter. No constructor assigns them, so values come only from
 * reflective deserialization, and any other instance has every field null. Equality, hashing and
 * the text form each walk the fields in declaration order, which differs from the getter order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class VaksinHistoryData {

    /**
     * The key comes from the annotation value, so profile_name fills profileName. Renaming the
     * Java field keeps that mapping, while editing the key string changes which JSON entry is
     * read.
     */
    @SerializedName("profile_name")
    private final String profileName = null;

    @SerializedName("docId")
    private final String docId = null;
    @SerializedName("docUrl")
    private final String docUrl = null;
    @SerializedName("docQrUrl")
    private final String docQrUrl = null;


    @SerializedName("faskes")
    private final String faskes = null;
    @SerializedName("vaccine_status_code")
    private final String vaccineStatusCode = null;
    @SerializedName("vaccine_status")
    private final String vaccineStatus = null;
    @SerializedName("vaccine_name")
    private final String vaccineName = null;
    @SerializedName("date_expired")
    private final String dateExpired = null;
    @SerializedName("date_vaksin")
    private final String dateVaksin = null;
    @SerializedName("profile_nik")
    private final String profileNik = null;

    public final String getDateExpired() {
        return dateExpired;
    }

    public final String getDateVaksin() {
        return dateVaksin;
    }

    public final String getDocId() {
        return docId;
    }

    public final String getDocQrUrl() {
        return docQrUrl;
    }

    public final String getDocUrl() {
        return docUrl;
    }

    public final String getFaskes() {
        return faskes;
    }
    public final String getProfileName() {
        return profileName;
    }

    public final String getProfileNik() {
        return profileNik;
    }

    public final String getVaccineName() {
        return vaccineName;
    }

    public final String getVaccineStatus() {
        return vaccineStatus;
    }

    public final String getVaccineStatusCode() {
        return vaccineStatusCode;
    }

    @Override
    public int hashCode() {
        // an empty string hashes to 0, the same as a null field
        String profileName = this.profileName;
        if (profileName == null) {
            profileName = "";
        }
        // profileName is multiplied by 31 ten times before the end, once for each later field.
        // Intermediate int overflow wraps silently, which hashing tolerates.
        int result = ((((((((((((((((profileName.hashCode() * 31) + (this.docId != null ? this.docId.hashCode() : 0)) * 31) + (this.docUrl != null ? this.docUrl.hashCode() : 0)) * 31) + (this.docQrUrl != null ? this.docQrUrl.hashCode() : 0)) * 31) + (this.faskes != null ? this.faskes.hashCode() : 0)) * 31) + (this.vaccineStatusCode != null ? this.vaccineStatusCode.hashCode() : 0)) * 31) + (this.vaccineStatus != null ? this.vaccineStatus.hashCode() : 0)) * 31) + (this.vaccineName != null ? this.vaccineName.hashCode() : 0)) * 31) + (this.dateExpired != null ? this.dateExpired.hashCode() : 0)) * 31;
        String dateVaksin = this.dateVaksin;
        if (dateVaksin == null) {
            dateVaksin = "";
        }
        // With only dateVaksin set to "a" (hash 97), this is 97*31 = 3007. That is also the final
        // result, since a null profileNik then adds 0.
        int withDateVaksin = (result + dateVaksin.hashCode()) * 31;
        String profileNik = this.profileNik;
        if (profileNik == null) {
            profileNik = "";
        }
        // profileNik is added with no multiplier, so with only profileNik set to "a" the hash is
        // 97.
        return withDateVaksin + profileNik.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VaksinHistoryData) {
                VaksinHistoryData o = (VaksinHistoryData) obj;
                // Checks all eleven fields with Objects.equals, where two nulls match. The class
                // is final, so the instanceof test keeps the relation symmetric.
                return Objects.equals(profileName, o.profileName) && Objects.equals(docId, o.docId)
                        && Objects.equals(docUrl, o.docUrl) && Objects.equals(docQrUrl, o.docQrUrl)
                        && Objects.equals(faskes, o.faskes)
                        && Objects.equals(vaccineStatusCode, o.vaccineStatusCode)
                        && Objects.equals(vaccineStatus, o.vaccineStatus)
                        && Objects.equals(vaccineName, o.vaccineName)
                        && Objects.equals(dateExpired, o.dateExpired)
                        && Objects.equals(dateVaksin, o.dateVaksin) && Objects.equals(profileNik, o.profileNik);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Labels use the Java field names rather than the JSON keys, so the value read from
        // profile_name prints as profileName=. A null field prints as null.
        StringBuilder builder = new StringBuilder("VaksinHistoryData(");
        builder.append("profileName=");
        builder.append(this.profileName);
        builder.append(", ");
        builder.append("docId=");
        builder.append(this.docId);
        builder.append(", ");
        builder.append("docUrl=");
        builder.append(this.docUrl);
        builder.append(", ");
        builder.append("docQrUrl=");
        builder.append(this.docQrUrl);
        builder.append(", ");
        builder.append("faskes=");
        builder.append(this.faskes);
        builder.append(", ");
        builder.append("vaccineStatusCode=");
        builder.append(this.vaccineStatusCode);
        builder.append(", ");
        builder.append("vaccineStatus=");
        builder.append(this.vaccineStatus);
        builder.append(", ");
        builder.append("vaccineName=");
        builder.append(this.vaccineName);
        builder.append(", ");
        builder.append("dateExpired=");
        builder.append(this.dateExpired);
        builder.append(", ");
        builder.append("dateVaksin=");
        builder.append(this.dateVaksin);
        builder.append(", ");
        builder.append("profileNik=");
        builder.append(this.profileNik);
        builder.append(')');
        return builder.toString();
    }
}
