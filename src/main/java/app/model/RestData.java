/*
 * Models a generic JSON reply that Gson reads: an Integer status, a String msg and a datas field
 * typed as Object. Callers read the three getters and must convert datas themselves, because Gson
 * fills an Object field with its own maps, lists, numbers or strings rather than a model class.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RestData {
    /**
     * Because the type is Object, a JSON object here becomes a Gson map and a number becomes a
     * Double, so equality and hashing of datas depend on those types.
     */
    @SerializedName("datas")
    private final Object datas = null;
    @SerializedName("msg")
    private final String msg = null;
    @SerializedName("status")
    private final Integer status = null;

    public final Object getDatas() {
        return this.datas;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Integer getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RestData) {
                RestData restData = (RestData) obj;
                if (Intrinsics.areEqual(this.status, restData.status) && Intrinsics.areEqual(this.msg, restData.msg) && Intrinsics.areEqual(this.datas, restData.datas)) {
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
        // Hashes status, msg and datas in that order, with nulls counting as 0.
        int statusHash = (status != null ? status.hashCode() : 0) * 31;
        String msg = this.msg;
        int msgHash = (statusHash + (msg != null ? msg.hashCode() : 0)) * 31;
        Object datas = this.datas;
        if (datas != null) {
            i = datas.hashCode();
        }
        return msgHash + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RestData(status=");
        builder.append(this.status);
        builder.append(", msg=");
        builder.append(this.msg);
        builder.append(", datas=");
        builder.append(this.datas);
        builder.append(")");
        return builder.toString();
    }
}
