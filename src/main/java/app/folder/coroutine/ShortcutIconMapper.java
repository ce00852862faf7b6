/*
 * Defines a two-argument suspend lambda that copies a ShortcutData, keeping its package and name
 * but replacing its icon with a LocalPath built from the captured path. It finishes without
 * suspending.
 */
package app.folder.coroutine;

import io.belvinor.android.box.ui.folder.model.ShortcutData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import app.cache.LocalPath;

public final class ShortcutIconMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String $iconPath;

    public ShortcutIconMapper(String $iconPath, Continuation continuation) {
        super(2, continuation);
        this.$iconPath = $iconPath;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ShortcutIconMapper shortcutIconMapper = new ShortcutIconMapper(this.$iconPath, $completion);
        // The incoming value is saved in L$0 because invokeSuspend reads the shortcut from there,
        // not from a parameter.
        shortcutIconMapper.L$0 = value;
        return shortcutIconMapper;
    }

    @Override
    public final Object invoke(Object shortcutData, Object completion) {
        // A new instance is created for each call, so concurrent runs never share L$0.
        return ((ShortcutIconMapper) create((ShortcutData) shortcutData, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ShortcutData shortcut = (ShortcutData) this.L$0;
        // For example, a shortcut whose icon points elsewhere comes back with the same package and
        // name, and with its icon set to $iconPath.
        return new ShortcutData(shortcut.getAppPackage(), shortcut.getName(), new LocalPath(this.$iconPath));
    }
}
