/*
 * Maps nine JSON keys onto read-only string fields whose names equal the keys, underscores
 * included, and gives each field a getter. No constructor assigns the fields, so values arrive
 * only by reflective deserialization, and any instance made otherwise has every field null.
 * Equality, hashing and the text form all use the fields in declaration order. As a result, equal
 * instances always hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TestLabData {

    /**
     * Gson reads the key from the annotation value, so renaming a field or its getter leaves the
     * JSON mapping unchanged, but editing the key string changes which entry fills the field.
     */
    @SerializedName("nama_faskes")
    private final String nama_faskes = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("identity")
    private final String identity = null;
    @SerializedName("test_date")
    private final String test_date = null;
    @SerializedName("test_type")
    private final String test_type = null;
    @SerializedName("test_result")
    private final String test_result = null;
    @SerializedName("docId")
    private final String docId = null;
    @SerializedName("docQrUrl")
    private final String docQrUrl = null;
    @SerializedName("docUrl")
    private final String docUrl = null;

    public final String getDocId() {
        return docId;
    }

    public final String getDocQrUrl() {
        return docQrUrl;
    }

    public final String getDocUrl() {
        return docUrl;
    }

    public final String getIdentity() {
        return identity;
    }

    public final String getNama() {
        return nama;
    }

    public final String getNama_faskes() {
        return nama_faskes;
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

    @Override
    public int hashCode() {
        // an empty string hashes to 0, the same as a null field
        String namaFaskes = this.nama_faskes;
        if (namaFaskes == null) {
            namaFaskes = "";
        }
        // nama_faskes leads the fold and is multiplied by 31 eight times in all, once for each
        // later field. The trailing *31 readies the sum for docId, so the three doc fields
        // continue the same chain.
        int result = ((((((((((namaFaskes.hashCode() * 31) + (this.nama != null ? this.nama.hashCode() : 0)) * 31) + (this.identity != null ? this.identity.hashCode() : 0)) * 31) + (this.test_date != null ? this.test_date.hashCode() : 0)) * 31) + (this.test_type != null ? this.test_type.hashCode() : 0)) * 31) + (this.test_result != null ? this.test_result.hashCode() : 0)) * 31;
        String docId = this.docId;
        String emptyOrDocUrl = "";
        if (docId == null) {
            docId = emptyOrDocUrl;
        }
        // With only docId set to "a" (hash 97), this is 97*31 = 3007, and the method then returns
        // 3007*31 = 93217.
        int withDocId = (result + docId.hashCode()) * 31;
        String docQrUrl = this.docQrUrl;
        if (docQrUrl == null) {
            docQrUrl = emptyOrDocUrl;
        }
        int withDocQrUrl = (withDocId + docQrUrl.hashCode()) * 31;
        String docUrl = this.docUrl;
        if (docUrl != null) {
            // emptyOrDocUrl served as the null substitute for docId and docQrUrl above and is
            // reassigned only here, after those uses, so the earlier fields still saw the empty
            // string.
            emptyOrDocUrl = docUrl;
        }
        // docUrl is added without a multiplier, so with only docUrl set to "a" the result is 97.
        return withDocQrUrl + emptyOrDocUrl.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TestLabData) {
                TestLabData o = (TestLabData) obj;
                // Compares all nine fields with Objects.equals, counting two nulls as equal, in
                // the order hashCode uses.
                return Objects.equals(nama_faskes, o.nama_faskes) && Objects.equals(nama, o.nama)
                        && Objects.equals(identity, o.identity)
                        && Objects.equals(test_date, o.test_date) && Objects.equals(test_type, o.test_type)
                        && Objects.equals(test_result, o.test_result)
                        && Objects.equals(docId, o.docId) && Objects.equals(docQrUrl, o.docQrUrl)
                        && Objects.equals(docUrl, o.docUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TestLabData(");
        builder.append("nama_faskes=");
        builder.append(this.nama_faskes);
        builder.append(", ");
        builder.append("nama=");
        builder.append(this.nama);
        builder.append(", ");
        builder.append("identity=");
        builder.append(this.identity);
        builder.append(", ");
        builder.append("test_date=");
        builder.append(this.test_date);
        builder.append(", ");
        builder.append("test_type=");
        builder.append(this.test_type);
        builder.append(", ");
        builder.append("test_result=");
        builder.append(this.test_result);
        builder.append(", ");
        builder.append("docId=");
        builder.append(this.docId);
        builder.append(", ");
        builder.append("docQrUrl=");
        builder.append(this.docQrUrl);
        builder.append(", ");
        builder.append("docUrl=");
        builder.append(this.docUrl);
        builder.append(')');
        return builder.toString();
    }

}
