/*
 * Gson-mapped response envelope whose four fields come from the JSON keys code, status, msg and
 * datas. The initializers are null, so any key missing from the JSON leaves its field null. Only
 * datas has a getter, and it returns an untyped Object that callers must map to a concrete type
 * themselves. Equality and hashing cover all four fields and accept nulls.
 */
package app.model.vendor;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.AppUtils;

public final /* data */ class RestDataVendor implements Serializable {
	@SerializedName("code")
	private final Integer code = null;
	@SerializedName("status")
	private final Integer status = null;
	@SerializedName("msg")
	private final String msg = null;
	@SerializedName("datas")
	private final Object datas = null;

	public final Object getDatas() {
		return datas;
	}

	@Override
	public String toString() {
		return AppUtils.newBuilder("RestDataVendor(code=")
				.append(code).append(", status=").append(status).append(", msg=").append(msg).append(", datas=").append(datas).append(")").toString();
	}

	@Override
	public int hashCode() {
		// A null field adds 0 at its step, so an instance with every field null hashes to 0.
		int result = (code != null ? code.hashCode() : 0);
		result = result * 31 + (status != null ? status.hashCode() : 0);
		result = result * 31 + (msg != null ? msg.hashCode() : 0);
		result = result * 31 + (datas != null ? datas.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof RestDataVendor) {
				RestDataVendor other = (RestDataVendor) o; if (Intrinsics.areEqual(code, other.code) && Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual(msg, other.msg) && Intrinsics.areEqual(datas, other.datas))
					return true;
			}
			return false;
		}
		return true;
	}
}
