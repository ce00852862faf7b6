package app.renlevel;

import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for RenleVelSettingActivity.awaitSettings: holds the resume label and last
 * result so the suspend function can pick up where it suspended.
 */
public final class RenleVelSettingContinuation extends ContinuationImpl {
	public final RenleVelSettingActivity activity;
	public int label;
	public Object result;

	public RenleVelSettingContinuation(RenleVelSettingActivity activity, ContinuationImpl continuation) {
	    super(continuation);
	    this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object result) {
	    this.result = result;
	    // flag the continuation as resumed before re-entering the suspend function
	    this.label |= Integer.MIN_VALUE;
	    RenleVelSettingActivity renleVelSettingActivity = this.activity;
	    return RenleVelSettingActivity.Companion.refreshWidgetPreview(renleVelSettingActivity, this);
	}
}
