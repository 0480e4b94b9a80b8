/*
 * Wraps a JSON reply of msg text, a numeric status and one Editdatas object, filled by Gson
 * through @SerializedName. Only the Editdatas object is exposed, through getDatas. equals and
 * hashCode cover all three fields in the same order and defer to the equals and hashCode of
 * Editdatas for the payload.
 */
package app.hac.data.edit;

import com.google.gson.annotations.SerializedName;
import com.mivavia.inahac.Model.Response.Hacedit.Editdatas;

import kotlin.jvm.internal.Intrinsics;

public final class EditData {
    @SerializedName("msg")
    private final String msg = null;
    @SerializedName("status")
    private final Integer status = null;
    @SerializedName("datas")
    private final Editdatas datas = null;

    public final Editdatas getDatas() {
        return this.datas;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EditData) {
                EditData editData = (EditData) o;
                if (!Intrinsics.areEqual(this.msg, editData.msg) || !Intrinsics.areEqual(this.status, editData.status) || !Intrinsics.areEqual(this.datas, editData.datas)) {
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
        // msg null, status 0 and datas null give ((0 + 0) * 31) + 0 = 0. A null datas contributes
        // 0 instead of being dereferenced.
        return ((hashCode + i) * 31) + (this.datas != null ? this.datas.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacEditdata rather than the class name.
        sb.append("HacEditdata(msg=");
        sb.append(this.msg);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", datas=");
        sb.append(this.datas);
        sb.append(")");
        return sb.toString();
    }
}
