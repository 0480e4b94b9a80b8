/*
 * Maps eight JSON keys onto read-only fields through Gson's @SerializedName. No constructor
 * assigns them, so values reach them only by reflection during deserialization, and any other
 * instance has all fields null. Equality, hashing and the text form each walk the fields in one
 * order: id, type, nama, size, meta, created, url, data. id has no getter but still takes part in
 * all three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SupportCommondFile {

    /**
     * The JSON key is the annotation value, so renaming a field keeps its mapping, while editing
     * the key string changes which JSON entry fills it.
     */
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("type")
    private final Integer type = null;
    @SerializedName("nama")
    private final String nama = null;
    @SerializedName("size")
    private final String size = null;
    @SerializedName("meta")
    private final String meta = null;
    @SerializedName("created")
    private final String created = null;
    @SerializedName("url")
    private final String url = null;
    @SerializedName("data")
    private final String data = null;

    public final String getCreated() {
        return created;
    }

    public final String getData() {
        return data;
    }

    public final String getMeta() {
        return meta;
    }

    public final String getNama() {
        return nama;
    }

    public final String getSize() {
        return size;
    }

    public final Integer getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // The first two fields start the 31-based fold, with null counting as 0. With only type
        // set to 1 the value is multiplied by 31 six more times before the end, giving 31^6 =
        // 887503681.
        int result = ((id != null ? id.hashCode() : 0) * 31) + (this.type != null ? this.type.hashCode() : 0);
        // an empty string hashes to 0, the same as a null field
        String emptyOrData = "";
        int withMeta = ((((((result * 31) + (this.nama != null ? this.nama.hashCode() : 0)) * 31) + (this.size != null ? this.size.hashCode() : 0)) * 31) + (this.meta != null ? this.meta.hashCode() : 0)) * 31;
        String created = this.created;
        if (created == null) {
            created = emptyOrData;
        }
        int withCreated = (withMeta + created.hashCode()) * 31;
        String url = this.url;
        if (url == null) {
            url = emptyOrData;
        }
        int withUrl = (withCreated + url.hashCode()) * 31;
        String data = this.data;
        if (data != null) {
            emptyOrData = data;
        }
        // data is added with no further multiplier, so with only data set to "a" (hash 97) the
        // result is 97.
        return withUrl + emptyOrData.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SupportCommondFile) {
                SupportCommondFile o = (SupportCommondFile) obj;
                // Checks all eight fields with Objects.equals, where two nulls match. The class
                // being final keeps instanceof symmetric, and a null argument fails instanceof and
                // returns false.
                return Objects.equals(id, o.id) && Objects.equals(type, o.type) && Objects.equals(nama, o.nama)
                        && Objects.equals(size, o.size) && Objects.equals(meta, o.meta)
                        && Objects.equals(created, o.created) && Objects.equals(url, o.url)
                        && Objects.equals(data, o.data);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SupportCommondFile(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        builder.append("type=");
        builder.append(this.type);
        builder.append(", ");
        builder.append("nama=");
        builder.append(this.nama);
        builder.append(", ");
        builder.append("size=");
        builder.append(this.size);
        builder.append(", ");
        builder.append("meta=");
        builder.append(this.meta);
        builder.append(", ");
        builder.append("created=");
        builder.append(this.created);
        builder.append(", ");
        builder.append("url=");
        builder.append(this.url);
        builder.append(", ");
        builder.append("data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
