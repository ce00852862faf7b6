/*
 * Keeps a suspended renderWidgetPreviews call of the activity: the array and state fields carry
 * its locals across suspensions.
 */
package app.distance;

import io.belvinor.android.box.ui.distance.DistanceSettingActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DistanceSettingContinuation extends ContinuationImpl {
	public final DistanceSettingActivity activity;
	public Object[] values;
	public Object state;
	public Object[] items;
	public int label;

	public int flags;
	public Object result;

	public DistanceSettingContinuation(DistanceSettingActivity distanceSettingActivity, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.activity = distanceSettingActivity;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Stores the resumed value, sets the sign bit of flags, and re-enters renderWidgetPreviews
		// with this same object.
		this.flags |= Integer.MIN_VALUE;
		return this.activity.renderWidgetPreviews(this);
	}
}
