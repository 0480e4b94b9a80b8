/*
 * Models a paged JSON reply that Gson reads: status, total, offset and limit as boxed Integers
 * plus an untyped datas field. Getters expose datas, limit and total, while status and offset are
 * reached only through equals, hashCode and toString. Each paging number stays null when its key
 * is missing, so callers that unbox limit or total must check for null first.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RestDataList {
    /**
     * This field is typed as Object, so a JSON array here arrives as a Gson-built list whose items
     * the caller still has to convert.
     */
    @SerializedName("datas")
    private final Object datas = null;
    @SerializedName("limit")
    private final Integer limit = null;
    @SerializedName("offset")
    private final Integer offset = null;
    @SerializedName("status")
    private final Integer status = null;
    @SerializedName("total")
    private final Integer total = null;

    public final Object getDatas() {
        return this.datas;
    }

    public final Integer getLimit() {
        return this.limit;
    }

    public final Integer getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RestDataList) {
                RestDataList restDataList = (RestDataList) obj;
                // All five fields must match, with null equal only to null, in the order status,
                // total, offset, limit, datas that hashCode also uses.
                if (Intrinsics.areEqual(this.status, restDataList.status) && Intrinsics.areEqual(this.total, restDataList.total) && Intrinsics.areEqual(this.offset, restDataList.offset) && Intrinsics.areEqual(this.limit, restDataList.limit) && Intrinsics.areEqual(this.datas, restDataList.datas)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer status = this.status;
        int i = 0;
        int statusHash = (status != null ? status.hashCode() : 0) * 31;
        Integer total = this.total;
        int totalHash = (statusHash + (total != null ? total.hashCode() : 0)) * 31;
        Integer offset = this.offset;
        int offsetHash = (totalHash + (offset != null ? offset.hashCode() : 0)) * 31;
        Integer limit = this.limit;
        // For status=1, total=0, offset=0, limit=0 and datas null, this gives 1*31*31*31*31 =
        // 923521.
        int limitHash = (offsetHash + (limit != null ? limit.hashCode() : 0)) * 31;
        Object datas = this.datas;
        if (datas != null) {
            i = datas.hashCode();
        }
        return limitHash + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RestDataList(status=");
        builder.append(this.status);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", offset=");
        builder.append(this.offset);
        builder.append(", limit=");
        builder.append(this.limit);
        builder.append(", datas=");
        builder.append(this.datas);
        builder.append(")");
        return builder.toString();
    }
}
