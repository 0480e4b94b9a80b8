/*
 * Holds eight values from a JSON object (scope, id, avatar, uuid, life, email, citizen and token),
 * parsed by Gson from the keys named in @SerializedName and read back through one getter per
 * field. The no-argument constructor sets every field to null except citizen, which it sets to 0.
 * Gson builds the object through that constructor and then assigns whatever keys the JSON holds.
 * equals, hashCode and toString all cover the eight fields in declaration order.
 */
package app.hac.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginData {
    @SerializedName("scope")
    private final Integer scope;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("avatar")
    private final String avatar;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("life")
    private final Integer life;
    @SerializedName("email")
    private final String email;
    @SerializedName("citizen")
    private final Integer citizen;
    @SerializedName("token")
    private final String token;

    public LoginData() {
        this.scope = null;
        this.id = null;
        this.avatar = null;
        this.uuid = null;
        this.life = null;
        this.email = null;
        // citizen is the only field with a non-null default. When the JSON has no citizen key,
        // getCitizen returns 0, not null, and equals treats that object as different from one
        // whose citizen is null.
        this.citizen = 0;
        this.token = null;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Integer getCitizen() {
        return this.citizen;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getLife() {
        return this.life;
    }

    public final Integer getScope() {
        return this.scope;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginData) {
                LoginData loginData = (LoginData) o;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the
                // chain returns false at the first field that differs, checked in declaration
                // order.
                if (!Intrinsics.areEqual(this.scope, loginData.scope) || !Intrinsics.areEqual(this.id, loginData.id) || !Intrinsics.areEqual(this.avatar, loginData.avatar) || !Intrinsics.areEqual(this.uuid, loginData.uuid) || !Intrinsics.areEqual(this.life, loginData.life) || !Intrinsics.areEqual(this.email, loginData.email) || !Intrinsics.areEqual(this.citizen, loginData.citizen) || !Intrinsics.areEqual(this.token, loginData.token)) {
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
        Integer num = this.scope;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.id;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str = this.avatar;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.uuid;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num3 = this.life;
        int hashCode5 = (hashCode4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str3 = this.email;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num4 = this.citizen;
        int hashCode7 = (hashCode6 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String str4 = this.token;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // The eight fields are folded left to right: each step takes the earlier total times 31
        // plus the next field's hash, with 0 for null, and the int sum wraps on overflow. With
        // only citizen set to 0 and every other field null, the result is 0.
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is Logindatas rather than the class name, and the output includes the
        // token and email values as received.
        sb.append("Logindatas(scope=");
        sb.append(this.scope);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", uuid=");
        sb.append(this.uuid);
        sb.append(", life=");
        sb.append(this.life);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", citizen=");
        sb.append(this.citizen);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(")");
        return sb.toString();
    }
}
