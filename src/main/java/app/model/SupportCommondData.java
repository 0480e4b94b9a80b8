/*
 * Maps seven JSON keys onto read-only fields through Gson's @SerializedName. No constructor sets
 * these fields, so their values can arrive only by reflection, as a deserializer fills them, and
 * an instance made any other way has every field null. Equality, hashing and the text form cover
 * all seven fields in one order: id, nama, lokasi, photo, telp, url, desc. That includes id and
 * lokasi, which have no getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SupportCommondData {

    /**
     * The JSON key comes from the annotation value, not the field name, so editing the key string
     * changes which JSON entry is read even if the field keeps its name.
     */
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("lokasi")
    private final String lokasi = null;
    @SerializedName("photo")
    private final String photo = null;
    @SerializedName("telp")
    private final String telp = null;
    @SerializedName("url")
    private final String url = null;
    @SerializedName("desc")
    private final String desc = null;

    public final String getDesc() {
        return desc;
    }

    public final String getNama() {
        return nama;
    }

    public final String getPhoto() {
        return photo;
    }

    public final String getTelp() {
        return telp;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold and field order as equals, with null counting as 0. Later
        // fields get fewer multiplications: with only url set to "a" (hash 97) the result is 97*31
        // = 3007, and with only desc set to "a" it is 97.
        Integer id = this.id;
        int result = ((id != null ? id.hashCode() : 0) * 31) + (this.nama != null ? this.nama.hashCode() : 0);
        // an empty string hashes to 0, the same as a null field
        String emptyOrDesc = "";
        int withLokasi = ((result * 31) + (this.lokasi != null ? this.lokasi.hashCode() : 0)) * 31;
        String photo = this.photo;
        if (photo == null) {
            photo = emptyOrDesc;
        }
        int withPhoto = (withLokasi + photo.hashCode()) * 31;
        String telp = this.telp;
        if (telp == null) {
            telp = emptyOrDesc;
        }
        int withTelp = (withPhoto + telp.hashCode()) * 31;
        String url = this.url;
        if (url == null) {
            url = emptyOrDesc;
        }
        int withUrl = (withTelp + url.hashCode()) * 31;
        String desc = this.desc;
        if (desc != null) {
            emptyOrDesc = desc;
        }
        return withUrl + emptyOrDesc.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SupportCommondData) {
                SupportCommondData o = (SupportCommondData) obj;
                // Compares every field with Objects.equals, which counts two nulls as equal.
                // Because the class is final, the instanceof test keeps the check symmetric.
                return Objects.equals(id, o.id) && Objects.equals(nama, o.nama) && Objects.equals(lokasi, o.lokasi)
                        && Objects.equals(photo, o.photo) && Objects.equals(telp, o.telp)
                        && Objects.equals(url, o.url)
                        && Objects.equals(desc, o.desc);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SupportCommondData(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        builder.append("nama=");
        builder.append(this.nama);
        builder.append(", ");
        builder.append("lokasi=");
        builder.append(this.lokasi);
        builder.append(", ");
        builder.append("photo=");
        builder.append(this.photo);
        builder.append(", ");
        builder.append("telp=");
        builder.append(this.telp);
        builder.append(", ");
        builder.append("url=");
        builder.append(this.url);
        builder.append(", ");
        builder.append("desc=");
        builder.append(this.desc);
        builder.append(')');
        return builder.toString();
    }
}
