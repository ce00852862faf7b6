package app.box.compose;

import androidx.compose.runtime.DisposableEffectResult;

import io.reactivex.disposables.Disposable;

public final class DisposableAction implements DisposableEffectResult {
	public final int type;
	public final Disposable action;

	public DisposableAction(Disposable action, int type) {
		this.type = type;
		this.action = action;
	}

	@Override // androidx.compose.runtime.DisposableEffectResult
	public final void dispose() {
		// Every type disposes the same handle; type only tells instances apart.
		switch (type) {
			case 0: {
				action.dispose();
				break;
			}
			default: {
				action.dispose();
				break;
			}
		}
	}
}
