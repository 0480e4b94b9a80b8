/*
 * Wraps an int resp code together with an optional RestData reply, either read from the JSON keys
 * resp and respdata or built directly. The no-argument constructor gives resp 0 and respdata null,
 * which is also what Gson leaves for keys it does not find.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TaskData {
    @SerializedName("resp")
    private final int resp;
    @SerializedName("respdata")
    private final RestData respdata;

    public TaskData() {
        this(0, null);
    }

    public TaskData(int resp, RestData respdata) {
        this.resp = resp;
        this.respdata = respdata;
    }

    public final int getResp() {
        return this.resp;
    }

    public final RestData getRespdata() {
        return this.respdata;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TaskData) {
                TaskData taskData = (TaskData) obj;
                // The objects differ when resp values differ or when respdata values differ.
                // respdata is compared through RestData.equals, with null equal only to null.
                if (this.resp != taskData.resp || !Intrinsics.areEqual(this.respdata, taskData.respdata)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For resp=2 and respdata null, the hash is 2*31+0 = 62.
        int i = this.resp * 31;
        RestData restData = this.respdata;
        return i + (restData != null ? restData.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TaskData(resp=");
        builder.append(this.resp);
        builder.append(", respdata=");
        builder.append(this.respdata);
        builder.append(")");
        return builder.toString();
    }
}
