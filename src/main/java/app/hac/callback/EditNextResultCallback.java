/*
 * Three-argument callback that forwards a status, key and value to
 * HacFormIdEditNextActivity.updateComplaintValue, with the status reduced to 1 or 0.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;

public final class EditNextResultCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Integer, String, String, kotlin.Unit> {
	public final HacFormIdEditNextActivity receiver;

	@Override
	public kotlin.Unit invoke(Integer status, String key, String value) {
		int intValue = status.intValue();
		String str = key;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "k");
		String str2 = value;
		HacFormIdEditNextActivity hacFormIdEditNextActivity = this.receiver;
		// Only a status of exactly 1 passes 1. Any other number, such as 2 or -1, passes 0, and a
		// null status throws on unboxing.
		if (intValue != 1) {
			hacFormIdEditNextActivity.updateComplaintValue(str, 0, str2);
		} else {
			hacFormIdEditNextActivity.updateComplaintValue(str, 1, str2);
		}
		return kotlin.Unit.INSTANCE;
	}

	public EditNextResultCallback(HacFormIdEditNextActivity hacFormIdEditNextActivity) {
		super(3);
		this.receiver = hacFormIdEditNextActivity;
	}
}
