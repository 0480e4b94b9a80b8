/*
 * Carries no fields, so every NotifList equals every other one, hashes to 0 and prints one fixed
 * text with each label followed by null.
 */
package app.model;

import java.util.Objects;

public final class NotifList {

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotifList) {
                // every field is always null, so each comparison holds
                return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null)
                        && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null)
                        && Objects.equals(null, null) && Objects.equals(null, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Concatenating a null String reference inserts the text null, so the result never varies.
        return "NotifList(sid=" + (String) null + ", kind=" + (String) null + ", title=" + (String) null
                + ", msg=" + (String) null + ", url=" + (String) null + ", banner=" + (String) null
                + ", action=" + (String) null + ", tgl=" + (String) null + ")";
    }
}
