package app.wallpaper;

import android.content.Context;

import base.SettingsStore;
import base.UnitValue;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import app.function.Function2;

import intrinsics.CoroutineSingletons;

import app.explore3.AppPrefs;

import app.util4.ResultKt;

import suspend.SuspendLambda;

import app.viewability.ToastUtils;

/**
 * Saves a picture path as the charging animation and sets the window type to image, then confirms
 * with a toast.
 */
public final class ChargingAnimationSaver extends SuspendLambda implements Function2 {
    public final String path;
    public final Context context;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so no preference is written after an error.
        ResultKt.throwIfFailure(obj);
        SettingsStore settingsStore = AppPrefs.prefs;
        // The path and the window type are written together, so the stored type matches what the
        // path holds.
        AppPrefs.putPref("key_charging_animation_video_path", this.path);
        AppPrefs.putPref("key_charging_animation_window_type", "window_type_image");
        ToastUtils.show(this.context.getString(2131888127));
        return UnitValue.INSTANCE;
    }

    public ChargingAnimationSaver(Context context, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.path = str;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        String str = this.path;
        return new ChargingAnimationSaver(this.context, str, continuation2);
    }

    /**
     * Runs a fresh copy bound to the given continuation. The body never suspends, so this returns
     * only after the preferences are written.
     */
    @Override
    public final Object invoke(Object e0, Object e1) {
        ChargingAnimationSaver saver = (ChargingAnimationSaver) create((CoroutineScope) e0, (Continuation2) e1);
        UnitValue unitValue = UnitValue.INSTANCE;
        saver.invokeSuspend(unitValue);
        return unitValue;
    }
}
