/*
 * No-argument Kotlin function object that dismisses the given loading dialog and then starts
 * EscapeActivity. The task data extra carries two zeros and null. super(0) records an arity of
 * zero, matching Function0, and each invoke repeats both steps and returns Unit.
 */
package app.obdetec.actions;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.Obdetec.TestLabActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingDialog;

public final class TestLabEscapeAction extends Lambda<Unit> implements Function0<Unit> {
	
	public final TestLabActivity activity;public final LoadingDialog helper;
    
    @Override
    public Unit invoke() {
		this.helper.dismiss();
		Intent intent = new Intent(this.activity, EscapeActivity.class);
		Integer zero = 0;
		EscapeIntenData data = new EscapeIntenData(zero, zero, null);
		intent.putExtra("taskdata", data);
		this.activity.startActivity(intent);
		return Unit.INSTANCE;
	}
    
    public TestLabEscapeAction(TestLabActivity activity, LoadingDialog helper) {
		super(0);
		this.activity = activity;
		this.helper = helper;
	}
}
