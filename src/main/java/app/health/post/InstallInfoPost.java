/*
 * Carries five nullable install and build values as an immutable object whose JSON keys are pinned
 * by @SerializedName. equals, hashCode and toString each walk the five fields in declaration
 * order, so a field added here must be added to all three to keep equal objects hashing alike.
 */
package app.health.post;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class InstallInfoPost {
    /**
     * Boxed, so an unset value stays null rather than 0; the same holds for versionCode.
     */
    @SerializedName("installTime")
    private final Long installTime;

    @SerializedName("versionName")
    private final String versionName;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("versionCode")
    private final Integer versionCode;

    @SerializedName("device")
    private final String device;

    /**
     * Every field is null; two instances made this way are equal and both hash to 0.
     */
    public InstallInfoPost() {
        this(null, null, null, null, null);
    }

    public InstallInfoPost(Long installTime, String versionName, String uuid, Integer versionCode, String device) {
        this.installTime = installTime;
        this.versionName = versionName;
        this.uuid = uuid;
        this.versionCode = versionCode;
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstallInfoPost) {
                InstallInfoPost installInfoPost = (InstallInfoPost)obj;
                return (Objects.equals(this.installTime, installInfoPost.installTime) && Objects.equals(this.versionName, installInfoPost.versionName) && Objects.equals(this.uuid, installInfoPost.uuid) && Objects.equals(this.versionCode, installInfoPost.versionCode) && Objects.equals(this.device, installInfoPost.device));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold over installTime, versionName, uuid, versionCode and device,
        // with null as 0; Long.hashCode mixes the high and low 32 bits, so installTime 1 alone
        // yields 1*31^4 = 923521.
        int i;
        Long installTime = this.installTime;
        byte zero = 0;
        if (installTime != null) {
            i = installTime.hashCode();
        } else {
            i = 0;
        }
        i *= 31;
        String versionName = this.versionName;
        int j;
        if (versionName != null) {
            j = versionName.hashCode();
        } else {
            j = 0;
        }
        j = (i + j) * 31;
        String uuid = this.uuid;
        if (uuid != null) {
            i = uuid.hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        Integer integer = this.versionCode;
        if (integer != null) {
            i = integer.hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        String str = this.device;
        // The last field starts at zero and is added without a further multiply.
        i = zero;
        if (str != null) {
            i = str.hashCode();
        }
        return j + i;
    }

    @Override
    public String toString() {
        // The printed label is PostBoarding, not the class name, so log output shows that word.
        StringBuilder builder = new StringBuilder("PostBoarding(installTime=");
        builder.append(this.installTime);
        builder.append(", versionName=");
        builder.append(this.versionName);
        builder.append(", uuid=");
        builder.append(this.uuid);
        builder.append(", versionCode=");
        builder.append(this.versionCode);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(")");
        return builder.toString();
    }
}
