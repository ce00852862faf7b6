/*
 * Two-level Compose body for BluetoothUploadActivity, selected by caseIndex. Any value other than
 * 0 is the outer level: it wraps the content in BoxColorsLocal.render and supplies a tracked
 * composable lambda around a new instance with index 0. Index 0 is the inner level: it builds two
 * callbacks bound to the activity, caches them in the composer and passes them to BluetoothUpload.
 */
package app.bluetooth.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity;

import app.settings.ActionDispatcher;

import app.actions.lambda.ProviderLambda;

import app.bluetooth.ui.BluetoothUploadKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.theme.BoxColorsLocal;

public final class BluetoothUploadContent implements Function2 {
    public final int caseIndex;
    public final BluetoothUploadActivity activity;

    public BluetoothUploadContent(BluetoothUploadActivity bluetoothUploadActivity, int i) {
        this.caseIndex = i;
        this.activity = bluetoothUploadActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the flags are 2 and the composer is skipping, this
                // level is skipped and its previous output stays.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean isTraceInProgress = ComposerKt.isTraceInProgress();
                    final BluetoothUploadActivity bluetoothUploadActivity = this.activity;
                    if (isTraceInProgress) {
                        ComposerKt.traceEventStart(413123359, intValue, -1, "io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity.onCreate.<anonymous>.<anonymous> (BluetoothUploadActivity.kt:40)");
                    }
                    composer.startReplaceableGroup(957959473);
                    boolean changedInstance = composer.changedInstance(bluetoothUploadActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // Rebuilt only if the activity instance changed or the slot is empty, so
                    // BluetoothUpload gets the same callback object across recompositions.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ProviderLambda(bluetoothUploadActivity, 16);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The cast relies on ProviderLambda implementing Function0; any other type
                    // fails here with ClassCastException.
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(957962014);
                    boolean changedInstance2 = composer.changedInstance(bluetoothUploadActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The second callback follows the same caching rule under its own group
                        // key, so the two remembered slots stay separate.
                        rememberedValue2 = new ActionDispatcher(bluetoothUploadActivity, 21);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer.endReplaceableGroup();
                    BluetoothUploadKtKt.BluetoothUpload(null, function0, function02, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Same skip rule as case 0, applied to the outer level.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2111136365, intValue2, -1, "io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity.onCreate.<anonymous> (BluetoothUploadActivity.kt:39)");
                    }
                    // The composable lambda uses key 413123359, the same key case 0 reports to
                    // traceEventStart, and wraps a new index-0 instance bound to the same
                    // activity.
                    BoxColorsLocal.render(null, (Function2) ComposableLambdaKt.composableLambda(composer2, 413123359, true, new BluetoothUploadContent(this.activity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
