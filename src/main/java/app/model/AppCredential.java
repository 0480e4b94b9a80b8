/*
 * Holds three strings, token, uuid and chipper, as an immutable value whose equality, hash and
 * text form all cover the same three fields in the same order. Either constructor fixes the fields
 * once, and the no-argument form leaves all three null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppCredential {
    public final String token;
    public final String uuid;
    public final String chipper;

    /**
     * All fields stay null, so equals treats two such instances as equal and hashCode returns 0.
     */
    public AppCredential() {
        this.token = null;
        this.uuid = null;
        this.chipper = null;
    }

    public AppCredential(String token, String uuid, String chipper) {
        this.token = token;
        this.uuid = uuid;
        this.chipper = chipper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppCredential) {
                AppCredential appCredential = (AppCredential) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null field matches only a null field.
                if (Intrinsics.areEqual(this.token, appCredential.token) && Intrinsics.areEqual(this.uuid, appCredential.uuid) && Intrinsics.areEqual(this.chipper, appCredential.chipper)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        int i = 0;
        // Folds the fields as (token*31+uuid)*31+chipper, with null counted as 0. Keep this field
        // set matched to equals.
        int tokenHash = (token != null ? token.hashCode() : 0) * 31;
        String uuid = this.uuid;
        int uuidHash = (tokenHash + (uuid != null ? uuid.hashCode() : 0)) * 31;
        String chipper = this.chipper;
        if (chipper != null) {
            i = chipper.hashCode();
        }
        return uuidHash + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AppCredential(token=");
        builder.append(this.token);
        builder.append(", uuid=");
        builder.append(this.uuid);
        builder.append(", chipper=");
        builder.append(this.chipper);
        builder.append(")");
        return builder.toString();
    }
}
