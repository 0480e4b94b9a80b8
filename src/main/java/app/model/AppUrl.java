/*
 * Holds a set of link strings plus one int count, filled from JSON through the SerializedName
 * keys, and gives them value semantics. Callers read fields through the getters, while equals,
 * hashCode and toString each walk all eight fields in one shared order, infoUrl first and
 * haclength last. A field added or removed must change in all three methods together, or equal
 * objects could hash differently or print incompletely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Link set read by Gson. Each URL stays null if its key is missing, and haclength starts at 7.
 */
public final class AppUrl {
    /**
     * Gson matches the JSON key named in each annotation, not the Java field name, so renaming a
     * field keeps parsing unchanged while editing an annotation string changes which key is read.
     */
    @SerializedName("parentHost")
    private final String parentHost = null;
    @SerializedName("contactUrl")
    private final String contactUrl = null;
    @SerializedName("privacyUrl")
    private final String privacyUrl = null;
    @SerializedName("agreeUrl")
    private final String agreeUrl = null;
    @SerializedName("whoUrl")
    private final String whoUrl = null;
    @SerializedName("infoUrl")
    private final String infoUrl = null;
    @SerializedName("officeUrl")
    private final String officeUrl = null;
    /**
     * Being a primitive int, haclength can never be null, so callers of getHaclength need no null
     * check, unlike the string getters.
     */
    @SerializedName("haclength")
    private final int haclength = 7;

    /**
     * agreeUrl and officeUrl have no getters, but they still take part in equals, hashCode and
     * toString.
     */
    public final String getContactUrl() {
        return this.contactUrl;
    }

    public final int getHaclength() {
        return this.haclength;
    }

    public final String getInfoUrl() {
        return this.infoUrl;
    }

    public final String getParentHost() {
        return this.parentHost;
    }

    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public final String getWhoUrl() {
        return this.whoUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once, before any field is read.
        if (this != obj) {
            // instanceof is false for null and for other types, so equals(null) reaches return
            // false without a NullPointerException.
            if (obj instanceof AppUrl) {
                AppUrl appUrl = (AppUrl) obj;
                // All eight fields must match. haclength is compared as a primitive and the
                // strings through null-safe areEqual.
                if (Intrinsics.areEqual(this.infoUrl, appUrl.infoUrl) && Intrinsics.areEqual(this.parentHost, appUrl.parentHost) && Intrinsics.areEqual(this.privacyUrl, appUrl.privacyUrl) && Intrinsics.areEqual(this.agreeUrl, appUrl.agreeUrl) && Intrinsics.areEqual(this.contactUrl, appUrl.contactUrl) && Intrinsics.areEqual(this.officeUrl, appUrl.officeUrl) && Intrinsics.areEqual(this.whoUrl, appUrl.whoUrl) && this.haclength == appUrl.haclength) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash order is infoUrl, parentHost, privacyUrl, agreeUrl, contactUrl, officeUrl, whoUrl,
        // and haclength is added last without scaling. With every string null and haclength 7, the
        // result is 7.
        String infoUrl = this.infoUrl;
        // i keeps 0 when whoUrl is null and takes whoUrl's hash otherwise.
        int i = 0;
        // Each step adds one field's hash, 0 for null, and multiplies by 31, with int overflow
        // wrapping silently. With only infoUrl set, its hash h is scaled seven times, giving
        // h*31^7 + 7.
        int infoUrlHash = (infoUrl != null ? infoUrl.hashCode() : 0) * 31;
        String parentHost = this.parentHost;
        int parentHostHash = (infoUrlHash + (parentHost != null ? parentHost.hashCode() : 0)) * 31;
        String privacyUrl = this.privacyUrl;
        int privacyUrlHash = (parentHostHash + (privacyUrl != null ? privacyUrl.hashCode() : 0)) * 31;
        String agreeUrl = this.agreeUrl;
        int agreeUrlHash = (privacyUrlHash + (agreeUrl != null ? agreeUrl.hashCode() : 0)) * 31;
        String contactUrl = this.contactUrl;
        int contactUrlHash = (agreeUrlHash + (contactUrl != null ? contactUrl.hashCode() : 0)) * 31;
        String officeUrl = this.officeUrl;
        int officeUrlHash = (contactUrlHash + (officeUrl != null ? officeUrl.hashCode() : 0)) * 31;
        String whoUrl = this.whoUrl;
        if (whoUrl != null) {
            i = whoUrl.hashCode();
        }
        // whoUrl gets a final *31 before haclength is added, so whoUrl alone gives its hash times
        // 31 plus 7.
        return ((officeUrlHash + i) * 31) + this.haclength;
    }

    @Override
    public String toString() {
        // A null string prints as the text null, so an object read from JSON with no keys gives
        // AppUrl(infoUrl=null, and so on through whoUrl=null, haclength=7).
        StringBuilder builder = new StringBuilder("AppUrl(infoUrl=");
        builder.append(this.infoUrl);
        builder.append(", parentHost=");
        builder.append(this.parentHost);
        builder.append(", privacyUrl=");
        builder.append(this.privacyUrl);
        builder.append(", agreeUrl=");
        builder.append(this.agreeUrl);
        builder.append(", contactUrl=");
        builder.append(this.contactUrl);
        builder.append(", officeUrl=");
        builder.append(this.officeUrl);
        builder.append(", whoUrl=");
        builder.append(this.whoUrl);
        builder.append(", haclength=");
        builder.append(this.haclength);
        builder.append(")");
        return builder.toString();
    }
}
