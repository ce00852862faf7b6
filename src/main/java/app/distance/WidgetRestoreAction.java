/*
 * Two view-model actions chosen by kind: kind 0 sets refreshingState to false, and any other kind
 * returns a failure message.
 */
package app.distance;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetRestoreAction implements Function0 {
	public final int kind;
	public final GroupState model;

	public WidgetRestoreAction(GroupState groupState, int n) {
		this.kind = n;
		this.model = groupState;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				MutableStateFlow stateFlow = this.model.refreshingState;
				Object casted;
				// Retries until compareAndSet succeeds; a value that is null or not a Boolean
				// throws.
				do {
					Object value;
					casted = value = stateFlow.getValue();
					((Boolean) value).getClass();
				} while (!stateFlow.compareAndSet(casted, Boolean.FALSE));
				return Unit.INSTANCE;
			}
			// Message built from the current widget type, for example 3 gives "restore widget
			// appearance from #3 failed".
			default:
				return "restore widget appearance from #" + this.model.widgetTypeFlow.getValue()
						+ " failed";
		}
	}
}
