/*
 * Coroutine body that resets a ShortcutIconCreator's pending shortcut requests once the item list
 * is empty and the device check passes. create copies the list, dispatcher and creator into a
 * fresh instance, invoke runs it, and the body finishes without suspending. When both conditions
 * hold, the dispatcher fires first, then the creator's count and queue are cleared and a log entry
 * is written.
 */
package app.shortcut;

import io.belvinor.android.box.util.shortcut.ShortcutIconCreator;

import java.util.List;

import app.ui.helpers2.DialogHelper;

import app.page.AdLogMessageSupplier;

import app.subsidy.widget.ActionDispatcher;

import app.explore3.AppUtilsKt;

import memory.MemoryInfoKind;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ShortcutResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutIconCreator creator;

    public final ActionDispatcher dispatcher;

    public final List items;

    public ShortcutResetAction(List list, ActionDispatcher actionDispatcher, ShortcutIconCreator shortcutIconCreator, Continuation continuation2) {
        // Arity 2 matches the scope and continuation passed to invoke.
        super(2, continuation2);
        this.items = list;
        this.dispatcher = actionDispatcher;
        this.creator = shortcutIconCreator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ActionDispatcher actionDispatcher = this.dispatcher;
        ShortcutIconCreator shortcutIconCreator = this.creator;
        return new ShortcutResetAction(this.items, actionDispatcher, shortcutIconCreator, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutResetAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any reset work.
        ResultKt.throwOnFailure(obj);
        // A non-empty list skips everything; for example, two remaining items leave the counter
        // and pending requests as they were.
        if (this.items.size() == 0) {
            MemoryInfoKind memoryInfoKind = MemoryInfoKind.INSTANCE;
            if (AppUtilsKt.isHonorDevice()) {
                this.dispatcher.invoke();
                ShortcutIconCreator shortcutIconCreator = this.creator;
                // Count and queue are cleared together so the creator starts again from zero
                // requests.
                shortcutIconCreator.requestCount = 0;
                shortcutIconCreator.pendingRequests.clear();
                DialogHelper.log(shortcutIconCreator.logTag, new AdLogMessageSupplier(4));
            }
        }
        return Unit.INSTANCE;
    }
}
