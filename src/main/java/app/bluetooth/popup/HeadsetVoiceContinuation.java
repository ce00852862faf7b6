package app.bluetooth.popup;

import prefs.AppPrefs;

import base.SettingsStore;
import base.UnitValue;

import continuation.Continuation2;

import coroutine.SuspendLambda;

import function.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import scope.CoroutineScope;

/**
 * Coroutine body that records the headset outside-voice toggle.
 */
public final class HeadsetVoiceContinuation extends SuspendLambda implements Function2 {
    public final boolean $enabled;

    public final BluetoothPopupViewModel $this_updateHeadsetSetting;

    public HeadsetVoiceContinuation(BluetoothPopupViewModel viewModel, boolean enabled, Continuation2 completion) {
        super(2, completion);
        $this_updateHeadsetSetting = viewModel;
        $enabled = enabled;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new HeadsetVoiceContinuation($this_updateHeadsetSetting, $enabled, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((HeadsetVoiceContinuation) create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The in-memory state is updated before the preference is written, so the UI shows the
        // change even if persisting lags.
        $this_updateHeadsetSetting.outsideVoiceState.setValue($enabled);
        SettingsStore settingsStore = AppPrefs.prefs;
        // This key must match the key used wherever the setting is read back.
        AppPrefs.putPref("key_bluetooth_headset_outside_voice", $enabled);
        return UnitValue.INSTANCE;
    }
}
