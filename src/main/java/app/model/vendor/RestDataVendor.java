package app.model.vendor;

import f0.p.c.g_2;

import g.g.b.t.b;

import java.io.Serializable;

import app.util.AppUtils;

/**
 * Every field is declared null here, so any code reading them must expect null.
 */
public final /* data */ class RestDataVendor implements Serializable {
	@b("code")
	private final Integer code = null;
	@b("status")
	private final Integer status = null;
	@b("msg")
	private final String msg = null;
	@b("datas")
	private final Object datas = null;

	/**
	 * Only datas is exposed; callers decode its untyped content themselves.
	 */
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
		// A null field counts as 0, so an instance with all four fields null hashes to 0.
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
				RestDataVendor other = (RestDataVendor) o; if (g_2.a(code, other.code) && g_2.a(status, other.status) && g_2.a(msg, other.msg) && g_2.a(datas, other.datas))
					return true;
			}
			return false;
		}
		return true;
	}
}
