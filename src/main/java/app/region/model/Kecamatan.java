/*
 * Immutable value holding kab, kode and nama strings. toString, hashCode and equals are all
 * derived from the three fields in that order. Any field may be null, and the no-argument
 * constructor leaves all three null.
 */
package app.region.model;

import kotlin.jvm.internal.Intrinsics;

public final class Kecamatan {
    public final String kab;
    public final String kode;
    public final String nama;

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Kecamatan(kab=");
        builder.append(this.kab).append(", kode=");
        // For example, Kecamatan("1", "2", null) prints Kecamatan(kab=1, kode=2, nama=null).
        return builder.append(this.kode).append(", nama=").append(this.nama).append(")").toString();
    }

    public int hashCode() {
        String kab = this.kab;
        // Computes (h(kab) * 31 + h(kode)) * 31 + h(nama), with null as 0 and int overflow
        // wrapping. For example, kab "1", kode "2" and nama null give (49 * 31 + 50) * 31 + 0 =
        // 48639.
        int result = ((kab != null ? kab.hashCode() : 0) * 31);
        String kode = this.kode;
        result = ((result + (kode != null ? kode.hashCode() : 0)) * 31);
        String nama = this.nama;
        return nama != null ? result + nama.hashCode() : result;
    }

    /**
     * Equal only to another Kecamatan whose three fields all pass Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof Kecamatan) {
                Kecamatan that = (Kecamatan)other;
                if (Intrinsics.areEqual(this.kab, that.kab) && Intrinsics.areEqual(this.kode, that.kode) && Intrinsics.areEqual(this.nama, that.nama)) {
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
    public Kecamatan(String kab, String kode, String nama) {
        this.kab = kab;
        this.kode = kode;
        this.nama = nama;
    }

    public Kecamatan() {
        this.kab = null;
        this.kode = null;
        this.nama = null;
    }
}
