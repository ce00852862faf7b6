package app.box.compose;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
	public final int type;
	public final Function0 action;

	public ActionRunnable(Function0 action, int type) {
		this.type = type;
		this.action = action;
	}

	@Override public final void run() {
		// Both branches invoke the action, so type does not change behaviour.
		switch (type) {
			case 0: {
				action.invoke();
				break;
			}
			default: {
				action.invoke();
				break;
			}
		}
	}
}
