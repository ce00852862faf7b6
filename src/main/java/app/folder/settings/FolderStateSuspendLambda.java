/*
 * Coroutine body that writes one piece of text into two state flows: first the folder view model's
 * widget title, then the widget view model's text flow. A call to invoke uses create to get a
 * fresh copy bound to the given continuation, then runs invokeSuspend once. It never suspends and
 * finishes with Unit.
 */
package app.folder.settings;

import app.widget3.WidgetViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.folder.coroutine.FolderWidgetViewModel;

public final class FolderStateSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final FolderWidgetViewModel $state;
    public final String $text;
    public final WidgetViewModel $scope;

    public FolderStateSuspendLambda(FolderWidgetViewModel folderWidgetViewModel, String str, WidgetViewModel widgetViewModel, Continuation continuation2) {
        super(1, continuation2);
        this.$state = folderWidgetViewModel;
        this.$text = str;
        this.$scope = widgetViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new FolderStateSuspendLambda(this.$state, this.$text, this.$scope, continuation2);
    }

    @Override
    public final Object invoke(Object continuation) {
        // The argument must be a Continuation. A new instance is built for each call, so the
        // captured values are reused but no run state is shared between calls.
        return ((FolderStateSuspendLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before either flow is touched.
        ResultKt.throwOnFailure(obj);
        // Retry until each flow accepts the new text
        MutableStateFlow<String> mutableStateFlow = this.$state.getWidgetTitle();
        do {
        } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), this.$text));
        // The second flow is written only after the title flow holds the new text.
        MutableStateFlow<String> mutableStateFlow2 = this.$scope.getTextFlow();
        do {
        } while (!mutableStateFlow2.compareAndSet(mutableStateFlow2.getValue(), this.$text));
        return Unit.INSTANCE;
    }
}
