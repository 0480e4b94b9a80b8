/*
 * Field-less value type whose equals, hashCode and toString all behave as if name and inputStream
 * were null and length were zero.
 */
package app.http.request;

import kotlin.jvm.internal.Intrinsics;

public final class Blob {

    // a Blob holds no stored values, so every Blob equals every other
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof Blob) {
                if (Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Always evaluates to 0, which keeps hashCode consistent with equals treating all Blobs alike.
     */
    public int hashCode() {
        return ((int) 0L + 0) * 31 + 0;
    }

    public String toString() {
        return "Blob(name=null, length=0, inputStream=null)";
    }
}
