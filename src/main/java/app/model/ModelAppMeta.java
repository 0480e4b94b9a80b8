/*
 * Holds four nullable values, vers, code, uuid and installTime, which Gson's @SerializedName binds
 * to JSON keys of the same names, and sets them once in the constructor. Equality, hashing and the
 * text form all walk the four fields in the same order. Two instances are equal exactly when each
 * field matches by Objects.equals.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ModelAppMeta {

    @SerializedName("vers")
    private final String vers;

    @SerializedName("code")
    private final Integer code;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("installTime")
    private final Long installTime;

    public ModelAppMeta(String vers, Integer code, String uuid, Long installTime) {
        this.vers = vers;
        this.code = code;
        this.uuid = uuid;
        this.installTime = installTime;
    }

    /**
     * Delegates with four nulls, so an instance built this way has every field null, prints each
     * as null and hashes to 0.
     */
    public ModelAppMeta() {
        this(null, null, null, null);
    }

    public final String getVers() {
        return vers;
    }
    public final Integer getCode() {
        return code;
    }
    public final String getUuid() {
        return uuid;
    }
    public final Long getInstallTime() {
        return installTime;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, counting null as 0. With only code set to 1 this
        // gives ((1*31)+0)*31+0 = 961. Overflow wraps silently.
        return ((((((vers != null ? vers.hashCode() : 0) * 31) + (code != null ? code.hashCode() : 0)) * 31) + (uuid != null ? uuid.hashCode() : 0)) * 31) + (installTime != null ? installTime.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ModelAppMeta) {
                ModelAppMeta o = (ModelAppMeta) obj;
                return Objects.equals(vers, o.vers) && Objects.equals(code, o.code) && Objects.equals(uuid, o.uuid) && Objects.equals(installTime, o.installTime);
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelAppMeta(vers=").append(vers).append(", code=").append(code).append(", uuid=").append(uuid).append(", installTime=").append(installTime).append(')').toString();
    }
}
