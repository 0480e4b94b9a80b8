/*
 * Holds one user's record as an immutable value compared by content: three int fields, two strings
 * and an optional Long time, all set at construction. equals, hashCode and toString all walk the
 * fields in the order id, citizen, scope, email, avatar, time.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppUser {
    public final String avatar;
    public final int citizen;
    public final String email;
    public final int id;
    public final int scope;
    /**
     * This field is boxed, so it can be null, and equals and hashCode both allow for that case.
     */
    public final Long time;

    public AppUser(int id, int citizen, int scope, String email, String avatar, Long time) {
        this.id = id;
        this.citizen = citizen;
        this.scope = scope;
        this.email = email;
        this.avatar = avatar;
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppUser) {
                AppUser appUser = (AppUser) obj;
                // The three ints compare with ==, and the rest compare null-safely through
                // Intrinsics.areEqual.
                if (this.id == appUser.id && this.citizen == appUser.citizen && this.scope == appUser.scope && Intrinsics.areEqual(this.email, appUser.email) && Intrinsics.areEqual(this.avatar, appUser.avatar) && Intrinsics.areEqual(this.time, appUser.time)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, and a null
        // reference field adds 0. For id=1 with every other field 0 or null, the result is
        // 29791*31*31 = 28629151. Int overflow wraps silently and keeps the result consistent.
        int i = ((((this.id * 31) + this.citizen) * 31) + this.scope) * 31;
        String email = this.email;
        int timeHash = 0;
        int emailHash = (i + (email != null ? email.hashCode() : 0)) * 31;
        String avatar = this.avatar;
        int avatarHash = (emailHash + (avatar != null ? avatar.hashCode() : 0)) * 31;
        Long time = this.time;
        if (time != null) {
            timeHash = time.hashCode();
        }
        return avatarHash + timeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AppUser(id=");
        builder.append(this.id);
        builder.append(", citizen=");
        builder.append(this.citizen);
        builder.append(", scope=");
        builder.append(this.scope);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(")");
        return builder.toString();
    }
}
