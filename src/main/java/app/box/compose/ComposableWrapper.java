package app.box.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import countdown.ui.CountDownEventKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposableWrapper implements Function2 {
	public final int kind;
	public final Modifier modifier;
	public final Function1 content;
	public final int changed;

	public ComposableWrapper(Modifier modifier, int changed, Function1 content, int kind) {
		this.kind = kind;
		this.modifier = modifier;
		this.content = content;
		this.changed = changed;
	}

	@Override public final Object invoke(Object param1, Object param2) {
		int changed;
		int updateChangedFlags;
		// Kind 0 recomposes checkAuth; any other kind recomposes AddNewEventButton.
		switch (kind) {
			case 0: {
				Composer composer = (Composer) param1;
				((Integer) param2).getClass();
				changed = this.changed;
				// Setting bit 0 forces the restarted call to recompose instead of skipping, with
				// the saved flags carried over.
				updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				PyramidJumpKtKt.checkAuth(modifier, content, composer, updateChangedFlags, 0);
				break;
			}
			default: {
				Composer composer = (Composer) param1;
				((Integer) param2).getClass();
				changed = this.changed;
				updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				CountDownEventKtKt.AddNewEventButton(modifier, content, composer, updateChangedFlags);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
