/*
 * Supplies the Compose content of the text setting screen. When run, it looks up the
 * TextSettingViewModel from the current ViewModelStoreOwner. It then passes
 * ActivityContentHost.Content the stored activity and a keyed composable lambda that constructs an
 * InvocationTextSettingContent from that activity and view model on each run. The inner content
 * thus always receives the view model instance held by the owner's store.
 */
package app.invocation.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Content set in InvocationTextSettingActivity.onCreate. */
public final class TextSettingContent implements Function2 {
    /**
     * Every InvocationTextSettingContent made by the inner lambda gets this activity, which also
     * serves as the host's first argument.
     */
    public final InvocationTextSettingActivity $activity;

    public TextSettingContent(InvocationTextSettingActivity invocationTextSettingActivity) {
        this.$activity = invocationTextSettingActivity;
    }

    /**
     * This bridge from the erased Function2 signature casts the composer, unboxes the int flags
     * and returns Unit after the typed call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when (i & 3) == 2 and the composer reports skipping. For
        // example, i = 10 gives 10 & 3 = 2 and may skip, while i = 0 gives 0 and recomposes.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // This trace section is opened only under an active trace and is closed by the matching
        // traceEventEnd after the host call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(855253217, i, -1, "io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity.onCreate.<anonymous> (InvocationTextSettingActivity.kt:80)");
        }
        // The replaceable group wraps just the owner and view model lookup, and
        // endReplaceableGroup follows directly after it.
        composer.startReplaceableGroup(1729797275);
        LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
        ViewModelStoreOwner viewModelStoreOwner = localViewModelStoreOwner.getCurrent(composer, 6);
        // A null owner means no store can hold the view model, so an IllegalStateException is
        // thrown instead.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // The view model is keyed by TextSettingViewModel.class alone, so every recomposition
        // under this owner receives the same stored instance. The owner's default creation extras
        // are used if available, otherwise CreationExtras.Empty.
        ViewModel viewModelViewModel = ViewModelKt.viewModel(TextSettingViewModel.class, viewModelStoreOwner, null, null, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer, 36936, 0);
        composer.endReplaceableGroup();
        final TextSettingViewModel textSettingViewModel = (TextSettingViewModel) viewModelViewModel;
        // The inner text setting content is wrapped in a keyed composable lambda so its identity
        // holds between recompositions.
        // InvocationTextSettingContent is called through its own invoke(Composer, int): the class the compiler makes of a
        // @Composable () -> Unit subtype lacks the Function2 bridge a composable lambda calls.
        ActivityContentHost.Content(this.$activity, (Function2) ComposableLambdaKt.composableLambda(composer, 2145311885, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { new InvocationTextSettingContent(this.$activity, textSettingViewModel).invoke(c, changed.intValue()); return Unit.INSTANCE; }), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
