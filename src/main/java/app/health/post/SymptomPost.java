/*
 * Models a set of nullable integer values plus one free-text string, keyed for Gson by
 * @SerializedName. No constructor takes values, so every field is initialized to null, and only
 * demam is declared without final. equals, hashCode and toString each cover all eleven fields in
 * declaration order, which keeps equal instances hashing alike.
 */
package app.health.post;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class SymptomPost {
    @SerializedName("matamemerah")
    private final Integer matamemerah = null;

    /**
     * Not final, unlike its siblings, so it can be reassigned from within the class; equals and
     * hashCode read its current value.
     */
    @SerializedName("demam")
    private Integer demam = null;

    @SerializedName("kakukuduk")
    private final Integer kakukuduk = null;

    @SerializedName("batuk")
    private final Integer batuk = null;

    @SerializedName("badanlemah")
    private final Integer badanlemah = null;

    @SerializedName("matamenguning")
    private final Integer matamenguning = null;

    @SerializedName("diare")
    private final Integer diare = null;

    @SerializedName("kejang")
    private final Integer kejang = null;

    @SerializedName("ruammerah")
    private final Integer ruammerah = null;

    /**
     * The single String field; it hashes with String.hashCode, while the others use
     * Integer.hashCode, which is the int value itself.
     */
    @SerializedName("lainnya")
    private final String lainnya = null;

    @SerializedName("sesak")
    private final Integer sesak = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SymptomPost) {
                SymptomPost symptomPost = (SymptomPost)obj;
                // Compares all eleven fields with Objects.equals, so null matches only null and 0
                // never matches null.
                return (Objects.equals(this.matamemerah, symptomPost.matamemerah) && Objects.equals(this.demam, symptomPost.demam) && Objects.equals(this.kakukuduk, symptomPost.kakukuduk) && Objects.equals(this.batuk, symptomPost.batuk) && Objects.equals(this.badanlemah, symptomPost.badanlemah) && Objects.equals(this.matamenguning, symptomPost.matamenguning) && Objects.equals(this.diare, symptomPost.diare) && Objects.equals(this.kejang, symptomPost.kejang) && Objects.equals(this.ruammerah, symptomPost.ruammerah) && Objects.equals(this.lainnya, symptomPost.lainnya) && Objects.equals(this.sesak, symptomPost.sesak));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Runs the same 31-multiplier fold over all eleven fields with null as 0; since
        // Integer.hashCode is the value itself, batuk = 1 alone contributes 31^7 = 27512614111,
        // which wraps in int arithmetic to 1742810335.
        int i;
        Integer integer = this.matamemerah;
        byte zero = 0;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        int n = i * 31;
        integer = this.demam;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        n = (n + i) * 31;
        integer = this.kakukuduk;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        n = (n + i) * 31;
        integer = this.batuk;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        n = (n + i) * 31;
        integer = this.badanlemah;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        n = (n + i) * 31;
        integer = this.matamenguning;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        n = (n + i) * 31;
        integer = this.diare;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        n = (n + i) * 31;
        integer = this.kejang;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        n = (n + i) * 31;
        integer = this.ruammerah;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        // The roles of i and n swap for lainnya: i holds the running total and n the string's
        // hash, then n becomes the total again; the arithmetic is the same fold.
        i = (n + i) * 31;
        String str = this.lainnya;
        if (str != null) {
            n = str.hashCode();
        } else {
            n = 0;
        }
        n = (i + n) * 31;
        integer = this.sesak;
        // sesak is added last without a multiply, starting from zero when null.
        i = zero;
        if (integer != null) {
            i = integer.hashCode();
        }
        return n + i;
    }

    @Override
    public String toString() {
        // Prints with the label HealtyPost rather than the class name.
        StringBuilder builder = new StringBuilder("HealtyPost(matamemerah=");
        builder.append(this.matamemerah);
        builder.append(", demam=");
        builder.append(this.demam);
        builder.append(", kakukuduk=");
        builder.append(this.kakukuduk);
        builder.append(", batuk=");
        builder.append(this.batuk);
        builder.append(", badanlemah=");
        builder.append(this.badanlemah);
        builder.append(", matamenguning=");
        builder.append(this.matamenguning);
        builder.append(", diare=");
        builder.append(this.diare);
        builder.append(", kejang=");
        builder.append(this.kejang);
        builder.append(", ruammerah=");
        builder.append(this.ruammerah);
        builder.append(", lainnya=");
        builder.append(this.lainnya);
        builder.append(", sesak=");
        builder.append(this.sesak);
        builder.append(")");
        return builder.toString();
    }
}
