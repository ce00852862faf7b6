/*
 * Supplies the root Compose content for WealthGodImageSettingActivity. On each composition that is
 * not skipped, it gets a WidgetSelectionViewModel from the current ViewModelStoreOwner. It then
 * hands the activity and that view model to WealthGodImageContent inside
 * ActivityContentHost.ProvideContent. A missing store owner stops composition with an
 * IllegalStateException.
 */
package app.widget.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WealthGodImageSettingContent implements Function2<Composer, Integer, Unit> {
    public final WealthGodImageSettingActivity $this_setContent;
    @Override
public final Unit invoke(final Composer composer, final Integer changed) {
    int flags = changed.intValue();
    // When the low two bits of changed equal 2 and skipping is allowed, the whole body is skipped,
    // including the view model lookup.
    if ((flags & 3) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
    } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-136157011, flags, -1, "io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity.onCreate.<anonymous> (WealthGodImageSettingActivity.kt:95)");
        }
        composer.startReplaceableGroup(1729797275);
        // The owner comes from the composition's LocalViewModelStoreOwner, so the view model is
        // scoped to whatever owner encloses this content.
        ViewModelStoreOwner vMStore = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (vMStore == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners with a default factory supply their own creation extras; any other owner gets the
        // empty set.
        CreationExtras extras = vMStore instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) vMStore).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // viewModel returns the instance already in the owner's store when one exists, so
        // recompositions share one WidgetSelectionViewModel.
        ViewModel remember = ViewModelKt.viewModel(WidgetSelectionViewModel.class, vMStore, null, null, extras, composer, 36936, 0);
        composer.endReplaceableGroup();
        WidgetSelectionViewModel selectionViewModel = (WidgetSelectionViewModel) remember;
        WealthGodImageSettingActivity activity = this.$this_setContent;
        ActivityContentHost.ProvideContent(activity, (Function2) ComposableLambdaKt.composableLambda(composer, -884338303, true, new WealthGodImageContent(activity, selectionViewModel)), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
    return Unit.INSTANCE;
}
public WealthGodImageSettingContent(WealthGodImageSettingActivity that) {
    this.$this_setContent = that;
}
}
