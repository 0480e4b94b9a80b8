/*
 * Models a JSON reply with a numeric status, a msg text and a list of HacVisitor entries, filled
 * by Gson from the @SerializedName keys. Callers read only the list, through getDatas. equals,
 * hashCode and toString all use the field order status, msg, datas.
 */
package app.hac.data;

import app.model.HacVisitor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HacVisitorData {
    @SerializedName("status")
    private final Integer status = null;
    @SerializedName("msg")
    private final String msg = null;
    /**
     * Left null when the JSON has no datas key; when present, the list's own equals and hashCode
     * compare its HacVisitor elements in order.
     */
    @SerializedName("datas")
    private final List<HacVisitor> datas = null;

    public final List<HacVisitor> getDatas() {
        return this.datas;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HacVisitorData) {
                HacVisitorData hacVisitorData = (HacVisitorData) o;
                if (!Intrinsics.areEqual(this.status, hacVisitorData.status) || !Intrinsics.areEqual(this.msg, hacVisitorData.msg) || !Intrinsics.areEqual(this.datas, hacVisitorData.datas)) {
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
        Integer num = this.status;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.msg;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List<HacVisitor> list = this.datas;
        if (list != null) {
            i = list.hashCode();
        }
        // The running hash of status and msg has already been multiplied by 31, so the list hash
        // is simply added. Status 2 with both other fields null yields (2*31 + 0) * 31 + 0 = 1922.
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HacVisitorData(status=");
        sb.append(this.status);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", datas=");
        sb.append(this.datas);
        sb.append(")");
        return sb.toString();
    }
}
