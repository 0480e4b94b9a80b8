/*
 * Immutable holder of one int and four strings in public final fields, all set by the only
 * constructor. equals, hashCode and toString each use all five fields in declaration order.
 */
package app.model;

import java.util.Objects;

public final class VisitorEdit {
    public final int ind;

    public final String cnt;

    public final String negara;

    public final String arri;

    public final String depa;

    public VisitorEdit(int ind, String cnt, String negara, String arri, String depa) {
        this.ind = ind;
        this.cnt = cnt;
        this.negara = negara;
        this.arri = arri;
        this.depa = depa;
    }


    @Override
    public int hashCode() {
        // ind enters as its own value and is multiplied by 31 four times. With ind 1 and every
        // string null, the result is 31^4 = 923521.
        return (((((((this.ind * 31) + (this.cnt != null ? this.cnt.hashCode() : 0)) * 31) + (this.negara != null ? this.negara.hashCode() : 0)) * 31) + (this.arri != null ? this.arri.hashCode() : 0)) * 31) + (this.depa != null ? this.depa.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VisitorEdit) {
                VisitorEdit o = (VisitorEdit) obj;
                // ind is compared with == as a primitive, and the strings with Objects.equals, so
                // two nulls match.
                return this.ind == o.ind && Objects.equals(cnt, o.cnt) && Objects.equals(negara, o.negara) && Objects.equals(arri, o.arri) && Objects.equals(depa, o.depa);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VisitorEdit(");
        builder.append("ind=");
        builder.append(ind);
        builder.append(", ");
        builder.append("cnt=");
        builder.append(cnt);
        builder.append(", ");
        builder.append("negara=");
        builder.append(negara);
        builder.append(", ");
        builder.append("arri=");
        builder.append(arri);
        builder.append(", ");
        builder.append("depa=");
        builder.append(depa);
        builder.append(')');
        return builder.toString();
    }

}
