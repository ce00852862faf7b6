/*
 * Suspend lambda that copies each ShortcutData it receives, keeping the package and name but
 * giving it a LocalPath built from the captured path string. create puts the received item on a
 * new instance, so each invoke works on its own copy and items are never mixed between calls.
 */
package app.folder.preview;

import io.belvinor.android.box.ui.folder.model.ShortcutData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import app.cache.LocalPath;

public final class ShortcutDataMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public Object current;

    public ShortcutDataMapper(String str, Continuation continuation2) {
        super(2, continuation2);
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ShortcutDataMapper shortcutDataMapper = new ShortcutDataMapper(this.path, continuation2);
        // The item must be stored here, because invokeSuspend later casts current back to
        // ShortcutData.
        shortcutDataMapper.current = obj;
        return shortcutDataMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutDataMapper) create((ShortcutData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the copy is built.
        ResultKt.throwOnFailure(obj);
        // The item comes from the field set in create, not from the resume value, which is only
        // Unit.
        ShortcutData shortcutData = (ShortcutData) this.current;
        // same shortcut, with its icon replaced by the local file
        return new ShortcutData(shortcutData.getAppPackage(), shortcutData.getName(), new LocalPath(this.path));
    }
}
