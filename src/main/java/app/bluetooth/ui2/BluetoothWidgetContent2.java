/*
 * Compose body for BluetoothWidgetActivity. It reads the current Android Context and obtains the
 * BluetoothWidgetViewModel scoped to the current ViewModelStoreOwner. Inside BoxColorsLocal.render
 * it renders BluetoothWidgetContent with the context, the activity and that view model. Nothing is
 * held in this object beyond the activity.
 */
package app.bluetooth.ui2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity;

import app.bluetooth.popup.BluetoothWidgetViewModel;

import app.ui.theme.BoxColorsLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BluetoothWidgetContent2 implements Function2 {
    public final BluetoothWidgetActivity activity;

    public BluetoothWidgetContent2(BluetoothWidgetActivity bluetoothWidgetActivity) {
        this.activity = bluetoothWidgetActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2003629773, intValue, -1, "io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity.onCreate.<anonymous> (BluetoothWidgetActivity.kt:53)");
            }
            // The context comes from LocalContext at this point in the tree, so the content below
            // receives the same context this composition sees.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // Without an owner there is nowhere to keep the view model, so composition stops with
            // IllegalStateException.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // Returns the instance already in the owner's store when one exists, so every
            // recomposition hands the same view model to the content.
            ViewModel model = ViewModelKt.viewModel(BluetoothWidgetViewModel.class, current, null, null, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            BluetoothWidgetViewModel bluetoothWidgetViewModel = (BluetoothWidgetViewModel) model;
            // The inner lambda captures the context and view model from this pass and ignores its
            // own change flags, so whenever it runs it calls BluetoothWidgetContent with flags 0.
            BoxColorsLocal.render(null, (Function2) ComposableLambdaKt.composableLambda(composer, 232922201, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { BluetoothWidgetContentKt.BluetoothWidgetContent(context, this.activity, bluetoothWidgetViewModel, c, 0); return Unit.INSTANCE; }), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
