/*
 * Compose body for the advanced Bluetooth setting screen of BluetoothAdvancedSettingActivity. On
 * each composition it obtains a BluetoothPopupViewModel scoped to the current ViewModelStoreOwner.
 * It then builds three callbacks bound to the activity and caches them in the composer's
 * remembered slots. The callbacks and the view model go to BluetoothAdvancedSetting. The activity
 * is the only state this object holds; the view model and callbacks live in the composition.
 */
package app.bluetooth.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity;

import app.ui.callbacks.UiLambda;

import app.bluetooth.popup.BluetoothPopupViewModel;

// The advanced setting screen: (viewModel, onFinish, onEnhancedToggle, onRequestBlePermission).
import app.bluetooth.ui.BluetoothAdvancedSettingKt;

import app.car.ActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BluetoothAdvancedSettingContent implements Function2 {
    public final BluetoothAdvancedSettingActivity activity;

    public BluetoothAdvancedSettingContent(BluetoothAdvancedSettingActivity bluetoothAdvancedSettingActivity) {
        this.activity = bluetoothAdvancedSettingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags are 2 and the composer is skipping, the body is
        // skipped and the previous output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isTraceInProgress = ComposerKt.isTraceInProgress();
            final BluetoothAdvancedSettingActivity bluetoothAdvancedSettingActivity = this.activity;
            if (isTraceInProgress) {
                ComposerKt.traceEventStart(-1202475867, intValue, -1, "io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity.onCreate.<anonymous>.<anonymous> (BluetoothAdvancedSettingActivity.kt:29)");
            }
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // With no owner there is no store to scope the view model to, so composition fails
            // here with IllegalStateException.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners with a default factory supply their own creation extras; all others get the
            // empty set.
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // viewModel returns the instance already held in the owner's store, creating it only
            // on first request, so recompositions share one BluetoothPopupViewModel.
            ViewModel model = ViewModelKt.viewModel(BluetoothPopupViewModel.class, current, null, null, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            BluetoothPopupViewModel bluetoothPopupViewModel = (BluetoothPopupViewModel) model;
            composer.startReplaceableGroup(-1381969621);
            boolean changedInstance = composer.changedInstance(bluetoothAdvancedSettingActivity);
            Object rememberedValue = composer.rememberedValue();
            // A callback is rebuilt only when the activity instance changed or the slot is still
            // empty; otherwise the stored one is reused, so the screen receives the identical
            // object across recompositions.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new BluetoothAdvancedSettingAction(bluetoothAdvancedSettingActivity, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1381966242);
            // This callback depends on both the activity and the view model, so a change in either
            // replaces it.
            boolean changedInstance2 = composer.changedInstance(bluetoothAdvancedSettingActivity) | composer.changedInstance(bluetoothPopupViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ActionLambda(4, bluetoothAdvancedSettingActivity, bluetoothPopupViewModel);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 callback1 = (Function1) rememberedValue2;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1381954315);
            boolean changedInstance3 = composer.changedInstance(bluetoothAdvancedSettingActivity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new UiLambda(bluetoothAdvancedSettingActivity, 6);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 callback12 = (Function1) rememberedValue3;
            composer.endReplaceableGroup();
            // The first callback is BluetoothAdvancedSettingAction with index 1, so invoking it
            // finishes the activity.
            BluetoothAdvancedSettingKt.BluetoothAdvancedSetting(bluetoothPopupViewModel, function0, callback1, callback12, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
