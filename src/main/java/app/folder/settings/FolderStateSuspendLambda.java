package app.folder.settings;

import app.widget3.WidgetViewModel;

import suspending.SuspendLambda;

import flows.MutableStateFlow;

import results.ResultKt;

import signals.CoroutineSingletons;

import continuation.Continuation2;

import app.folder.coroutine.FolderWidgetViewModel;

import functions.Callback1;

import units.ComposeUnits;

/**
 * One-shot suspend body that writes the same text into the folder title and the widget text flow.
 */
public final class FolderStateSuspendLambda extends SuspendLambda implements Callback1 {
    public final FolderWidgetViewModel $state;
    public final String $text;
    public final WidgetViewModel $scope;

    public FolderStateSuspendLambda(FolderWidgetViewModel folderWidgetViewModel, String str, WidgetViewModel widgetViewModel, Continuation2 continuation2) {
        super(1, continuation2);
        this.$state = folderWidgetViewModel;
        this.$text = str;
        this.$scope = widgetViewModel;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new FolderStateSuspendLambda(this.$state, this.$text, this.$scope, continuation2);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((FolderStateSuspendLambda) create((Continuation2) continuation)).invokeSuspend(ComposeUnits.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any flow is touched.
        ResultKt.throwOnFailure(obj);
        // Retry until each flow accepts the new text
        MutableStateFlow<String> mutableStateFlow = this.$state.widgetTitle;
        // compareAndSet against the value just read fails if another writer changed it in between,
        // so the loop rereads and tries again.
        do {
        } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), this.$text));
        // The widget flow is written only after the title flow has accepted the text.
        MutableStateFlow<String> mutableStateFlow2 = this.$scope.textFlow;
        do {
        } while (!mutableStateFlow2.compareAndSet(mutableStateFlow2.getValue(), this.$text));
        return ComposeUnits.INSTANCE;
    }
}
