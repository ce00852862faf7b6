/*
 * Keeps a suspended GroupState.refreshWidgetData call, with its view model, database and item held
 * across suspensions.
 */
package app.distance;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.db.AppDb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExploreContinuation extends ContinuationImpl {
	public final GroupState owner;
	public GroupState model;
	public AppDb db;
	public ExploreItemData item;
	public Object result;
	public int label;

	public ExploreContinuation(GroupState groupState, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = groupState;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Sets the sign bit of label, then re-enters refreshWidgetData with this same
		// continuation.
		this.label |= Integer.MIN_VALUE;
		return this.owner.refreshWidgetData(this);
	}
}
