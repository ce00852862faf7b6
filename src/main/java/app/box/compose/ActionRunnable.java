package app.box.compose;

import functions.Action0;

import scheduling.RunTask;

public final class ActionRunnable implements RunTask {
	public final int type;
	public final Action0 action;

	public ActionRunnable(Action0 action, int type) {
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
