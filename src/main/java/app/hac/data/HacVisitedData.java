/*
 * Models a JSON reply with a msg text, a numeric status and a list of Visit records, which Gson
 * fills through the @SerializedName keys. Only the list is exposed by a getter. equals, hashCode
 * and toString each cover the same three fields in the same order, so replies with equal fields
 * compare equal and hash alike.
 */
package app.hac.data;

import com.google.gson.annotations.SerializedName;
import com.mivavia.inahac.Model.Object.Visit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HacVisitedData {
    @SerializedName("msg")
    private final String msg = null;
    @SerializedName("status")
    private final Integer status = null;
    /**
     * Starts null and stays null when the reply has no datas key, so getDatas may return null
     * rather than an empty list.
     */
    @SerializedName("datas")
    private final List<Visit> datas = null;

    public final List<Visit> getDatas() {
        return this.datas;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HacVisitedData) {
                HacVisitedData hacVisitedData = (HacVisitedData) o;
                if (!Intrinsics.areEqual(this.msg, hacVisitedData.msg) || !Intrinsics.areEqual(this.status, hacVisitedData.status) || !Intrinsics.areEqual(this.datas, hacVisitedData.datas)) {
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
        // Folds the fields with multiplier 31, with null counting as 0: msg null, status 1 and
        // datas null give ((0*31 + 1) * 31) + 0 = 31.
        return ((hashCode + i) * 31) + (this.datas != null ? this.datas.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HacVisitedData(msg=");
        sb.append(this.msg);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", datas=");
        sb.append(this.datas);
        sb.append(")");
        return sb.toString();
    }
}
