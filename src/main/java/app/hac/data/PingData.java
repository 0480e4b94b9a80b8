/*
 * Holds three timing values from a JSON object (resptime as a Double, reqtime and starttime as
 * Longs), mapped by Gson through @SerializedName. equals, hashCode and toString each use the three
 * fields in the same order.
 */
package app.hac.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PingData {
    @SerializedName("resptime")
    private final Double resptime = null;
    @SerializedName("reqtime")
    private final Long reqtime = null;
    @SerializedName("starttime")
    private final Long starttime = null;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PingData) {
                PingData pingData = (PingData) o;
                if (!Intrinsics.areEqual(this.resptime, pingData.resptime) || !Intrinsics.areEqual(this.reqtime, pingData.reqtime) || !Intrinsics.areEqual(this.starttime, pingData.starttime)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        Double d = this.resptime;
        // Double and Long hash through their own hashCode. An all-null instance hashes to 0, and
        // an instance with only resptime set hashes to that value's hash times 31 times 31.
        int hashCode = (d != null ? d.hashCode() : 0) * 31;
        Long l = this.reqtime;
        int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        Long l2 = this.starttime;
        if (l2 != null) {
            i = l2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PingData(resptime=");
        sb.append(this.resptime);
        sb.append(", reqtime=");
        sb.append(this.reqtime);
        sb.append(", starttime=");
        sb.append(this.starttime);
        sb.append(")");
        return sb.toString();
    }
}
