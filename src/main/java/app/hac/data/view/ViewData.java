/*
 * Wraps a JSON reply of msg text, a numeric status and one Viewdatas object, populated by Gson
 * through @SerializedName, with getDatas as the only accessor. equals and hashCode cover the three
 * fields in one shared order and hand the payload comparison to the equals and hashCode of
 * Viewdatas.
 */
package app.hac.data.view;

import com.google.gson.annotations.SerializedName;
import com.mivavia.inahac.Model.Response.HacView.Viewdatas;

import kotlin.jvm.internal.Intrinsics;

public final class ViewData {
    @SerializedName("msg")
    private final String msg = null;
    @SerializedName("status")
    private final Integer status = null;
    /**
     * Null whenever the reply lacks a datas key; equals then matches it only against another null
     * datas.
     */
    @SerializedName("datas")
    private final Viewdatas datas = null;

    public final Viewdatas getDatas() {
        return this.datas;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ViewData) {
                ViewData viewData = (ViewData) o;
                if (!Intrinsics.areEqual(this.msg, viewData.msg) || !Intrinsics.areEqual(this.status, viewData.status) || !Intrinsics.areEqual(this.datas, viewData.datas)) {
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
        // Folds msg, then status, then datas with multiplier 31: msg "a" with the others null
        // gives (97*31 + 0) * 31 + 0 = 93217.
        return ((hashCode + i) * 31) + (this.datas != null ? this.datas.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed under the label HacViewdata rather than the class name.
        sb.append("HacViewdata(msg=");
        sb.append(this.msg);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", datas=");
        sb.append(this.datas);
        sb.append(")");
        return sb.toString();
    }
}
