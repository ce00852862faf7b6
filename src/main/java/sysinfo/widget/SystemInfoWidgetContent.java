/*
 * Builds the Compose content for the system info widget setting activity. It gets a
 * WidgetSelectionViewModel from the current ViewModelStoreOwner, then passes that view model and
 * the activity to a SystemInfoWidgetSettingContent lambda rendered inside
 * ActivityContentHost.BoxCompose. The view model lookup sits in its own replaceable group, which
 * keeps the slot layout steady across recompositions.
 */
package sysinfo.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity;

import app.compose.host.ActivityContentHost;

import kotlin.jvm.functions.Function2;

import app.status2.WidgetSelectionViewModel;

import kotlin.Unit;

public final class SystemInfoWidgetContent implements Function2 {
    public final SystemInfoWidgetSettingActivity activity;

    public SystemInfoWidgetContent(SystemInfoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer $composer = (Composer)first;
        int $changed = ((Number)second).intValue();
        // When the low two bits of the changed mask equal 2 and skipping is allowed, the previous
        // content stays and no view model lookup happens.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-185616096, $changed, -1, "io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity.onCreate.<anonymous> (SystemInfoWidgetSettingActivity.kt:123)");
            }
            // Opens a group around the owner lookup and view model retrieval so Compose can
            // replace that region as a unit. It must be closed by endReplaceableGroup before the
            // content lambda is built.
            $composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            // Fails at once when no owner is provided through the composition local, because
            // without an owner there is no store to keep the view model in.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Uses the owner's default creation extras when the owner offers a default factory,
            // and empty extras otherwise.
            CreationExtras creationExtras = (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE);
            // Returns the view model already held in the owner's store, or creates one, so the
            // same instance is reused across recompositions for as long as the owner lives.
            ViewModel viewModel = ViewModelKt.viewModel(WidgetSelectionViewModel.class, viewModelStoreOwner, null, null, creationExtras, $composer, 36936, 0);
            $composer.endReplaceableGroup();
            WidgetSelectionViewModel selectionViewModel = (WidgetSelectionViewModel) viewModel;
            SystemInfoWidgetSettingActivity systemInfoWidgetSettingActivity = activity;
            // The inner lambda is remembered under a fixed key and captures both the activity and
            // the view model it was built with.
            ActivityContentHost.BoxCompose(systemInfoWidgetSettingActivity,
                    (Function2) ComposableLambdaKt.composableLambda($composer, 1151496948, true, new SystemInfoWidgetSettingContent(systemInfoWidgetSettingActivity, selectionViewModel)),
                    $composer, 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
