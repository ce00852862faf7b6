/*
 * Supplies the composable content of the friends list screen, with kind choosing one of two nested
 * levels. The default kind wraps a kind-0 instance under key -1419599694 with tracking on and
 * hosts it in ActivityContentHost.BoxCompose. Kind 0 renders friendsListScreen with the activity's
 * friends view model. Both return Unit.
 */
package app.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.distance.FriendsListActivity;

import app.compose.host.ActivityContentHost;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FriendsListContent implements Function2 {
	public final int kind;
	public final FriendsListActivity activity;

	public FriendsListContent(FriendsListActivity friendsListActivity, int n) {
		this.kind = n;
		this.activity = friendsListActivity;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		Composer composer;
		int n;
		Composer composer2;
		switch (this.kind) {
			case 0: {
				composer = (Composer) object;
				n = ((Number) object2).intValue();
				// Because & binds tighter than ^, this tests (n & 3) == 2: n = 2 gives 2 ^ 2 = 0
				// and may skip, while n = 1 gives 1 ^ 2 = 3 and recomposes.
				if ((n & 3 ^ 2) == 0 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1419599694, n, -1, "io.belvinor.android.box.ui.distance.FriendsListActivity.onCreate.<anonymous>.<anonymous> (FriendsListActivity.kt:50)");
					}
					// Reading the lazy friendsViewModel here creates it on first use if it is not
					// built yet.
					FriendsPageKt.friendsListScreen((ImageListViewModel) ((FriendsListActivity) this.activity).friendsViewModel.getValue(), composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				composer2 = (Composer) object;
				n = ((Number) object2).intValue();
				if ((n & 3 ^ 2) == 0 && composer2.getSkipping()) {
					composer2.skipToGroupEnd();
				} else {
					// Trace start and end run only while tracing is in progress, so they always
					// pair.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-601498618, n, -1, "io.belvinor.android.box.ui.distance.FriendsListActivity.onCreate.<anonymous> (FriendsListActivity.kt:49)");
					}
					ActivityContentHost.BoxCompose(this.activity, (Function2) ComposableLambdaKt.composableLambda(composer2, -1419599694, true, new FriendsListContent(this.activity, 0)), composer2, 48);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return Unit.INSTANCE;
			}
		}
	}
}
