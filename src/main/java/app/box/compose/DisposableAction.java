package app.box.compose;

import androidx.compose.runtime.DisposableEffectResult;

import disposables.DisposableUtils;

import resources.ResourceHandle;

public final class DisposableAction implements DisposableEffectResult {
	public final int type;
	public final ResourceHandle action;

	public DisposableAction(ResourceHandle action, int type) {
		this.type = type;
		this.action = action;
	}

	@Override // androidx.compose.runtime.DisposableEffectResult
	public final void dispose() {
		// Every type disposes the same handle; type only tells instances apart.
		switch (type) {
			case 0: {
				DisposableUtils.dispose(action);
				break;
			}
			default: {
				DisposableUtils.dispose(action);
				break;
			}
		}
	}
}
