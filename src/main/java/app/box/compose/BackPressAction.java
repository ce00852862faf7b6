package app.box.compose;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
	public final int kind;
	public final OnBackPressedDispatcherOwner owner;

	public BackPressAction(OnBackPressedDispatcherOwner owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override public final Object invoke() {
		// All kinds behave the same: press back on the owner's dispatcher if present.
		switch (kind) {
			case 0: {
				// A null owner makes this a no-op returning Unit.
				if (owner == null) {
					return Unit.INSTANCE;
				}
				OnBackPressedDispatcher backDispatcher = owner.getOnBackPressedDispatcher();
				// The back press is sent only if the owner returns a dispatcher.
				if (backDispatcher != null) {
					backDispatcher.onBackPressed();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				if (owner == null) {
					return Unit.INSTANCE;
				}
				OnBackPressedDispatcher backDispatcher = owner.getOnBackPressedDispatcher();
				if (backDispatcher != null) {
					backDispatcher.onBackPressed();
				}
				return Unit.INSTANCE;
			}
			case 2: {
				if (owner == null) {
					return Unit.INSTANCE;
				}
				OnBackPressedDispatcher backDispatcher = owner.getOnBackPressedDispatcher();
				if (backDispatcher != null) {
					backDispatcher.onBackPressed();
				}
				return Unit.INSTANCE;
			}
			case 3: {
				if (owner == null) {
					return Unit.INSTANCE;
				}
				OnBackPressedDispatcher backDispatcher = owner.getOnBackPressedDispatcher();
				if (backDispatcher != null) {
					backDispatcher.onBackPressed();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				if (owner == null) {
					return Unit.INSTANCE;
				}
				OnBackPressedDispatcher backDispatcher = owner.getOnBackPressedDispatcher();
				if (backDispatcher != null) {
					backDispatcher.onBackPressed();
				}
				return Unit.INSTANCE;
			}
			default: {
				if (owner == null) {
					return Unit.INSTANCE;
				}
				OnBackPressedDispatcher backDispatcher = owner.getOnBackPressedDispatcher();
				if (backDispatcher != null) {
					backDispatcher.onBackPressed();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
