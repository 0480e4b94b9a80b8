/*
 * Gson-mapped holder for one token string read from the JSON key token, which stays null when the
 * key is missing. Equality and hash depend only on that string: a null token hashes to 0 and
 * equals another null token.
 */
package app.model.vendor;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.AppUtils;

public final /* data */ class TokenVendor implements Serializable {
	@SerializedName("token")
	private final String token = null;

	public final String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return AppUtils.appendTwoStrings(AppUtils.newBuilder("TokenVendor(token="), token, ")");
	}

	@Override
	public int hashCode() {
		String token = this.token;
		return token != null ? token.hashCode() : 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof TokenVendor) {
				TokenVendor other = (TokenVendor) o; if (Intrinsics.areEqual(token, other.token))
					return true;
			}
			return false;
		}
		return true;
	}
}
