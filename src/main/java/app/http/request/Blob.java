package app.http.request;

import f0.p.c.g_2;

/**
 * All Blobs are interchangeable: equal, with hash 0 and fixed text.
 */
public final class Blob {

    // a Blob holds no stored values, so every Blob equals every other
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof Blob) {
                if (g_2.a(null, null) && g_2.a(null, null)) {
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
     * Always 0, which matches equals treating every Blob as equal.
     */
    public int hashCode() {
        return ((int) 0L + 0) * 31 + 0;
    }

    /**
     * Fixed text; no fields back it.
     */
    public String toString() {
        return "Blob(name=null, length=0, inputStream=null)";
    }
}
