package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;

/**
 * Forwards a result to updateComplaintValue and collapses the status to a flag. A status of 1
 * stays 1; any other value, such as 2 or -1, becomes 0.
 */
public final class EditNextResultCallback extends f0.p.c.h implements f0.p.b.q<Integer, String, String, f0.k> {
	public final HacFormIdEditNextActivity receiver;

	@Override
	public f0.k a(Integer status, String key, String value) {
		int intValue = status.intValue();
		String str = key;
		f0.p.c.g_2.e(str, "k");
		// value is forwarded as received, with no check applied to it.
		String str2 = value;
		HacFormIdEditNextActivity hacFormIdEditNextActivity = this.receiver;
		int defaultArg = HacFormIdEditNextActivity.defaultArg;
		if (intValue != 1) {
			hacFormIdEditNextActivity.updateComplaintValue(str, 0, str2);
		} else {
			hacFormIdEditNextActivity.updateComplaintValue(str, 1, str2);
		}
		return f0.k.a;
	}

	public EditNextResultCallback(HacFormIdEditNextActivity hacFormIdEditNextActivity) {
		super(3);
		this.receiver = hacFormIdEditNextActivity;
	}
}
