/*
 * Coroutine body that applies the headset outside-voice toggle. It sets the view model's
 * observable state to the captured flag, then writes the same flag to app preferences under a
 * fixed key. It never suspends and completes with Unit.
 */
package app.bluetooth.popup;

import app.explore3.AppPrefs;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class HeadsetVoiceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;

    public final BluetoothPopupViewModel $this_updateHeadsetSetting;

    public HeadsetVoiceContinuation(BluetoothPopupViewModel viewModel, boolean enabled, Continuation completion) {
        super(2, completion);
        $this_updateHeadsetSetting = viewModel;
        $enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the view model and flag to a new instance for the given completion; the value
        // argument is not used.
        return new HeadsetVoiceContinuation($this_updateHeadsetSetting, $enabled, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((HeadsetVoiceContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // UI state is updated before the preference write, so observers see the change even if the
        // write throws.
        $this_updateHeadsetSetting.getOutsideVoiceState().setValue($enabled);
        Lazy settingsStore = AppPrefs.prefs;
        AppPrefs.putPref("key_bluetooth_headset_outside_voice", $enabled);
        return Unit.INSTANCE;
    }
}
