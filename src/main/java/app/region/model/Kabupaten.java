/*
 * Immutable value holding prov, kode and nama strings. toString, hashCode and equals are all
 * derived from the three fields in that order. Any field may be null, and the no-argument
 * constructor leaves all three null.
 */
package app.region.model;

import kotlin.jvm.internal.Intrinsics;

public final class Kabupaten {
    public final String prov;
    public final String kode;
    public final String nama;

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Kabupaten(prov=");
        builder.append(this.prov).append(", kode=");
        // For example, Kabupaten("a", null, "b") prints Kabupaten(prov=a, kode=null, nama=b).
        return builder.append(this.kode).append(", nama=").append(this.nama).append(")").toString();
    }

    public int hashCode() {
        String prov = this.prov;
        // Computes (h(prov) * 31 + h(kode)) * 31 + h(nama), with null as 0 and int overflow
        // wrapping. For example, prov "a", kode null and nama "b" give (97 * 31 + 0) * 31 + 98 =
        // 93315.
        int result = ((prov != null ? prov.hashCode() : 0) * 31);
        String kode = this.kode;
        result = ((result + (kode != null ? kode.hashCode() : 0)) * 31);
        String nama = this.nama;
        return nama != null ? result + nama.hashCode() : result;
    }

    /**
     * Equal only to another Kabupaten whose three fields all pass Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof Kabupaten) {
                Kabupaten that = (Kabupaten)other;
                if (Intrinsics.areEqual(this.prov, that.prov) && Intrinsics.areEqual(this.kode, that.kode) && Intrinsics.areEqual(this.nama, that.nama)) {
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
     * Values are stored as given, with no null or format checks.
     */
    public Kabupaten(String prov, String kode, String nama) {
        this.prov = prov;
        this.kode = kode;
        this.nama = nama;
    }

    public Kabupaten() {
        this.prov = null;
        this.kode = null;
        this.nama = null;
    }
}
