/*
 * Coroutine body that makes a given path the charging animation source. It saves the path and sets
 * the window type to image in the app preferences, then shows a toast. invoke builds a copy
 * through create and runs it at once.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.Lazy;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.explore3.AppPrefs;

import app.viewability.ToastUtils;

public final class ChargingAnimationSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final Context context;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before any preference is written.
        ResultKt.throwOnFailure(obj);
        Lazy settingsStore = AppPrefs.prefs;
        // The path is written before the window type, and no check is made on the path first.
        AppPrefs.putPref("key_charging_animation_video_path", this.path);
        AppPrefs.putPref("key_charging_animation_window_type", "window_type_image");
        // Toast text comes from a string resource looked up through the captured context.
        ToastUtils.show(this.context.getString(2131888127));
        return Unit.INSTANCE;
    }

    public ChargingAnimationSaver(Context context, String str, Continuation continuation2) {
        super(2, continuation2);
        this.path = str;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        String str = this.path;
        return new ChargingAnimationSaver(this.context, str, continuation2);
    }

    @Override
    public final Object invoke(Object e0, Object e1) {
        ChargingAnimationSaver saver = (ChargingAnimationSaver) create((CoroutineScope) e0, (Continuation) e1);
        Unit unitValue = Unit.INSTANCE;
        saver.invokeSuspend(unitValue);
        return unitValue;
    }
}
