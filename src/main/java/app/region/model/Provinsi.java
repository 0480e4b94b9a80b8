/*
 * Immutable value holding kode and nama strings, with toString, hashCode and equals derived from
 * both fields. Either field may be null, and the no-argument constructor leaves both null.
 */
package app.region.model;

import kotlin.jvm.internal.Intrinsics;

public final class Provinsi {
    public final String kode;
    public final String nama;

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Provinsi(kode=");
        // For example, Provinsi("x", null) prints Provinsi(kode=x, nama=null).
        return builder.append(this.kode).append(", nama=").append(this.nama).append(")").toString();
    }

    public int hashCode() {
        String kode = this.kode;
        // Computes h(kode) * 31 + h(nama), with null as 0. For example, kode "x" and nama null
        // give 120 * 31 = 3720, while kode null and nama "b" give 98.
        int result = ((kode != null ? kode.hashCode() : 0) * 31);
        String nama = this.nama;
        return nama != null ? result + nama.hashCode() : result;
    }

    /**
     * Equal only to another Provinsi whose kode and nama both pass Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof Provinsi) {
                Provinsi that = (Provinsi)other;
                if (Intrinsics.areEqual(this.kode, that.kode) && Intrinsics.areEqual(this.nama, that.nama)) {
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
    public Provinsi(String kode, String nama) {
        this.kode = kode;
        this.nama = nama;
    }

    public Provinsi() {
        this.kode = null;
        this.nama = null;
    }
}
