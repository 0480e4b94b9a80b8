package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;

/**
 * Finishes the given form activity when invoked and returns f0.k.a.
 */
public final class FinishFormActivityAction extends f0.p.c.h implements f0.p.b.a<f0.k> {
	public final HacFormActivity receiver;

	@Override
	public f0.k invoke() {
		this.receiver.finish();
		return f0.k.a;
	}

	public FinishFormActivityAction(HacFormActivity hacFormActivity) {
		super(0);
		this.receiver = hacFormActivity;
	}
}
