/*
 * Receives two strings from JSON, email and resetUrl, which Gson fills from the keys of the same
 * names. Only resetUrl has a getter, and email takes part only in equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DataPassReset {
    /**
     * The null initializer is what remains when the JSON has no such key, because Gson sets fields
     * only for keys it finds.
     */
    @SerializedName("email")
    private final String email = null;
    @SerializedName("resetUrl")
    private final String resetUrl = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DataPassReset(resetUrl=");
        builder.append(this.resetUrl);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataPassReset) {
                DataPassReset dataPassReset = (DataPassReset) obj;
                // Compares resetUrl before email, and hashCode and toString use the same order.
                if (Intrinsics.areEqual(this.resetUrl, dataPassReset.resetUrl) && Intrinsics.areEqual(this.email, dataPassReset.email)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String resetUrl = this.resetUrl;
        int i = 0;
        int resetUrlHash = (resetUrl != null ? resetUrl.hashCode() : 0) * 31;
        String email = this.email;
        if (email != null) {
            i = email.hashCode();
        }
        return resetUrlHash + i;
    }

    public final String getResetUrl() {
        return this.resetUrl;
    }
}
