/*
 * Pairs an email with a pass string as an immutable value compared field by field. Its only
 * constructor leaves both fields null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Credentials {
    public final String email;
    public final String pass;

    public Credentials() {
        this.email = null;
        this.pass = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Credentials) {
                Credentials credentials = (Credentials) obj;
                // Both fields compare null-safely, so two instances fresh from the constructor are
                // equal.
                if (Intrinsics.areEqual(this.email, credentials.email) && Intrinsics.areEqual(this.pass, credentials.pass)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // The result is email's hash times 31 plus pass's hash, with each null counting as 0, so
        // two null fields give 0.
        int emailHash = (email != null ? email.hashCode() : 0) * 31;
        String pass = this.pass;
        if (pass != null) {
            i = pass.hashCode();
        }
        return emailHash + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Credent(email=");
        builder.append(this.email);
        builder.append(", pass=");
        builder.append(this.pass);
        builder.append(")");
        return builder.toString();
    }
}
