/*
 * Zero-argument callback that FormCancelListener hands to AppUtils.Companion.makedelaySecond, so
 * the form activity closes when the delay runs out.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;

/**
 * Finishes the given form activity when invoked and returns kotlin.Unit.INSTANCE.
 */
public final class FinishFormActivityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final HacFormActivity receiver;

	@Override
	public kotlin.Unit invoke() {
		this.receiver.finish();
		return kotlin.Unit.INSTANCE;
	}

	public FinishFormActivityAction(HacFormActivity hacFormActivity) {
		// super(0) gives the Lambda an arity of zero, matching Function0.
		super(0);
		this.receiver = hacFormActivity;
	}
}
