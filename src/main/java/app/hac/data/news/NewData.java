/*
 * Wraps a JSON reply of msg text, a numeric status and one Newdatas object, which Gson assigns by
 * the @SerializedName keys; getDatas returns only the Newdatas part. equals, hashCode and toString
 * all take the fields in the order msg, status, datas, and rely on the equals and hashCode of
 * Newdatas for the payload.
 */
package app.hac.data.news;

import com.google.gson.annotations.SerializedName;
import com.mivavia.inahac.Model.Response.Hacnew.Newdatas;

import kotlin.jvm.internal.Intrinsics;

public final class NewData {
    @SerializedName("msg")
    private final String msg = null;
    @SerializedName("status")
    private final Integer status = null;
    /**
     * Stays null when the reply carries no datas key, so callers of getDatas receive null in that
     * case.
     */
    @SerializedName("datas")
    private final Newdatas datas = null;

    public final Newdatas getDatas() {
        return this.datas;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewData) {
                NewData newData = (NewData) o;
                if (!Intrinsics.areEqual(this.msg, newData.msg) || !Intrinsics.areEqual(this.status, newData.status) || !Intrinsics.areEqual(this.datas, newData.datas)) {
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
        String str = this.msg;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.status;
        if (num != null) {
            i = num.hashCode();
        }
        // A status of 3 with msg and datas null hashes to (0 + 3) * 31 + 0 = 93; each null field
        // adds 0.
        return ((hashCode + i) * 31) + (this.datas != null ? this.datas.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacNewdata rather than the class name.
        sb.append("HacNewdata(msg=");
        sb.append(this.msg);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", datas=");
        sb.append(this.datas);
        sb.append(")");
        return sb.toString();
    }
}
