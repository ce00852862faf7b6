/*
 * Builds and remembers an AppSelectorState for a composition and starts loading apps into it. The
 * state is tied to a remembered LazyListState and is recreated only if that list state changes. A
 * LoadAppsContinuation, remembered per state and categories, runs as a LaunchedEffect keyed on the
 * state. The remember entry point is a second name for the same call.
 */
package app.chart.dispatch;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

public abstract class ComposeCallbackProvider {
	/**
	 * The parameter of the same name in rememberApplicationSelectorState shadows this field, so
	 * that method never reads it.
	 */
	public static final List categories = CollectionsKt.listOf("音乐", "Music");

	public static final AppSelectorState rememberApplicationSelectorState(List categories, Composer composer, int flags) {
		composer.startReplaceableGroup(2042524453);

		// Bit 0 of flags marks the list as left out; when it is set, any list passed in is
		// replaced by an empty one, e.g. flags = 1 with two apps still yields emptyList().
		if ((flags & 1) != 0) {
			categories = CollectionsKt.emptyList();
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(2042524453, 0, -1, "io.belvinor.android.box.ui.folder.ui.app_selector.rememberApplicationSelectorState (ApplicationSelectorState.kt:14)");
		}

		// The list state starts at the first item with zero scroll offset.
		LazyListState rememberLazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
		composer.startReplaceableGroup(-639698424);
		boolean changed = composer.changed(rememberLazyListState);
		Object rememberedValue = composer.rememberedValue();
		AppSelectorState appSelectorState;
		// A new selector is built only when the list state changes or the slot is empty; otherwise
		// the remembered one is cast back and returned.
		if (changed || rememberedValue == Composer.Companion.getEmpty()) {
			appSelectorState = new AppSelectorState(rememberLazyListState);
			composer.updateRememberedValue(appSelectorState);
		} else {
			appSelectorState = (AppSelectorState) rememberedValue;
		}
		composer.endReplaceableGroup();
		composer.startReplaceableGroup(-639695285);
		// The loader is rebuilt when either the state or the categories list is a different
		// instance.
		boolean changedInstance = composer.changedInstance(appSelectorState) | composer.changedInstance(categories);
		Object rememberedValue2 = composer.rememberedValue();
		if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
			rememberedValue2 = new LoadAppsContinuation(appSelectorState, categories, null);
			composer.updateRememberedValue(rememberedValue2);
		}
		composer.endReplaceableGroup();
		// The effect restarts only when the state changes: a new categories list replaces the
		// remembered loader, but the running effect keeps the one it started with.
		EffectsKt.LaunchedEffect(appSelectorState, (Function2) rememberedValue2, composer, 0);

		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		composer.endReplaceableGroup();
		return appSelectorState;
	}

	/**
	 * rememberApplicationSelectorState under the name the share-music settings page calls it by: the
	 * remembered selector, loading its apps with the given ones marked selected.
	 */
	public static final AppSelectorState remember(List selectedApps, Composer composer, int flags) {
		return rememberApplicationSelectorState(selectedApps, composer, flags);
	}
}
