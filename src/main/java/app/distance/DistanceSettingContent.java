/*
 * Supplies the composable content of the distance-setting screen, with kind choosing which of two
 * nested levels runs. The default kind is the outer level: it hands the activity and a composable
 * lambda wrapping a kind-0 instance to ActivityContentHost.BoxCompose. Kind 0 collects the widget
 * view model's user, location, maximum-distance, widget-data and search-text flows as Compose
 * state. It launches a remembered PreviewRefreshEffect keyed on four of them and renders
 * DistanceSettingPage with the view model, the location list and two remembered
 * DistanceSettingProvider callbacks. Both levels return Unit and skip their work when Compose
 * reports nothing changed.
 */
package app.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.User;
import io.belvinor.android.box.ui.distance.DistanceSettingActivity;

import java.util.List;

import app.compose.host.ActivityContentHost;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DistanceSettingContent implements Function2 {
	public final int kind;
	public final DistanceSettingActivity activity;

	public DistanceSettingContent(DistanceSettingActivity distanceSettingActivity, int n) {
		this.kind = n;
		this.activity = distanceSettingActivity;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		DistanceSettingActivity activity = this.activity;
		switch (kind) {
			case 0: {
				Composer composer = (Composer) object;
				int n = ((Number) object2).intValue();
				// Low two bits of n equal to 2, with skipping allowed, means this call can be
				// skipped: n = 6 gives 6 & 3 = 2 and jumps to the group end, while n = 3 gives 3
				// and recomposes.
				if ((n & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(686362546, n, -1, "io.belvinor.android.box.ui.distance.DistanceSettingActivity.onCreate.<anonymous>.<anonymous> (DistanceSettingActivity.kt:171)");
					}
					// Key array for LaunchedEffect; location is left out, so a location change
					// alone redraws the page without restarting the effect.
					Object[] objectArray = new Object[4];
					State userState = SnapshotStateKt.collectAsState(activity.getWidgetViewModel().userFlow, null, composer, 0, 1);
					State locationState = SnapshotStateKt.collectAsState(activity.getWidgetViewModel().locationFlow, null, composer, 0, 1);
					State distanceState = SnapshotStateKt.collectAsState(activity.getWidgetViewModel().maxDistanceFlow, null, composer, 0, 1);
					State widgetState = SnapshotStateKt.collectAsState(activity.getWidgetViewModel().widgetDataFlow, null, composer, 0, 1);
					State searchState = SnapshotStateKt.collectAsState(activity.getWidgetViewModel().searchTextFlow, null, composer, 0, 1);
					objectArray[0] = (User) userState.getValue();
					objectArray[1] = (Double) distanceState.getValue();
					objectArray[2] = (ExploreItemData) widgetState.getValue();
					objectArray[3] = (String) searchState.getValue();
					// The effect block is rebuilt only when the activity instance changed or
					// nothing is stored yet (the Empty sentinel on first composition); otherwise
					// the stored block is reused, and the group must be closed before the effect
					// launches.
					composer.startReplaceableGroup(1928291588);
					boolean changed = composer.changedInstance(activity);
					Object effect = composer.rememberedValue();
					if (changed || effect == Composer.Companion.getEmpty()) {
						effect = new PreviewRefreshEffect(activity, null);
						composer.updateRememberedValue(effect);
					}
					Function2 effectBlock = (Function2) effect;
					composer.endReplaceableGroup();
					// Re-runs whenever user, distance, widget data or search text change
					EffectsKt.LaunchedEffect(objectArray, effectBlock, composer, 0);
					GroupState model = activity.getWidgetViewModel();
					List locations = (List) locationState.getValue();
					composer.startReplaceableGroup(1928296588);
					boolean changed1 = composer.changedInstance(activity);
					Object firstAction = composer.rememberedValue();
					// Same remember pattern for the two page callbacks; kinds 5 and 6 choose which
					// DistanceSettingProvider action each one runs.
					if (changed1 || firstAction == Composer.Companion.getEmpty()) {
						firstAction = new DistanceSettingProvider(activity, 5);
						composer.updateRememberedValue(firstAction);
					}
					Function0 firstCallback = (Function0) firstAction;
					composer.endReplaceableGroup();
					composer.startReplaceableGroup(1928298866);
					boolean changed2 = composer.changedInstance(activity);
					Object secondAction = composer.rememberedValue();
					if (changed2 || secondAction == Composer.Companion.getEmpty()) {
						secondAction = new DistanceSettingProvider(activity, 6);
						composer.updateRememberedValue(secondAction);
					}
					Function0 secondCallback = (Function0) secondAction;
					composer.endReplaceableGroup();
					ListGroup.INSTANCE.DistanceSettingPage(model, locations, firstCallback, secondCallback, composer, 0);
					// Tracing ends only when a trace is in progress, pairing with the start above.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return unit;
			}
			default: {
				Composer composer = (Composer) object;
				int n = ((Number) object2).intValue();
				if ((n & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1387640582, n, -1, "io.belvinor.android.box.ui.distance.DistanceSettingActivity.onCreate.<anonymous> (DistanceSettingActivity.kt:170)");
					}

					// Wraps a kind-0 instance with tracking on, under the same key 686362546 that
					// the kind-0 branch traces.
					ActivityContentHost.BoxCompose(activity, (Function2) ComposableLambdaKt.composableLambda(composer, 686362546, true, new DistanceSettingContent(activity, 0)), composer, 48);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return unit;
			}
		}
	}
}
