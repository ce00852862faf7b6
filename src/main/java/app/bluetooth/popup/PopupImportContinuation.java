/*
 * Coroutine body that handles the outcome of a popup import request captured at construction. On a
 * successful response it launches ImportDataContinuation in the headset view model's scope on the
 * IO dispatcher, handing it the response data, the view model and the action dispatcher. On a
 * failure it only runs the done callback. It never suspends, and it returns Unit without waiting
 * for the launched job.
 */
package app.bluetooth.popup;

import androidx.lifecycle.ViewModelKt;

import io.belvinor.android.box.data.BluetoothPopupImportData;
import io.belvinor.android.box.data.BluetoothPopupImportResponse;

import app.language.ui.ActionDispatcher;

import app.bluetooth.ui.DialogDismissAction;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PopupImportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionDispatcher $popupRepository;
    public final Object $result;

    public final BluetoothHeadsetViewModel $viewModel;

    public final DialogDismissAction $onDone;

    public PopupImportContinuation(Object result, BluetoothHeadsetViewModel viewModel, ActionDispatcher popupRepository, DialogDismissAction onDone, Continuation completion) {
        super(2, completion);
        $result = result;
        $viewModel = viewModel;
        $popupRepository = popupRepository;
        $onDone = onDone;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new instance reuses the captured result, view model,
        // dispatcher and callback.
        return new PopupImportContinuation($result, $viewModel, $popupRepository, $onDone, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((PopupImportContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A non-failure result is assumed to be a BluetoothPopupImportResponse; any other type
        // throws ClassCastException. A failure comes as Result.Failure or as the exception itself
        // (BluetoothPopupRedeemJob hands its runCatching failure over that way).
        if (!(this.$result instanceof Result.Failure) && !(this.$result instanceof Throwable)) {
            // A null result passes both type checks and fails here when getData is called.
            BluetoothPopupImportData deviceUploadResponseData = ((BluetoothPopupImportResponse) this.$result).getData();
            BluetoothHeadsetViewModel headsetViewModel = this.$viewModel;
            // Fire-and-forget: the child runs in viewModelScope, so it is cancelled with the view
            // model, not with this coroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(headsetViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImportDataContinuation(deviceUploadResponseData, headsetViewModel, this.$popupRepository, null));
        }
        // This test is the exact negation of the first one, so each call takes one branch; onDone
        // is not called on success here.
        if (this.$result instanceof Result.Failure || this.$result instanceof Throwable) {
            this.$onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
