package app.bluetooth.popup;

import androidx.lifecycle.ViewModelKt;

import io.belvinor.android.box.data.BluetoothPopupImportData;
import io.belvinor.android.box.data.BluetoothPopupImportResponse;

import app.language.ui.ActionDispatcher;

import app.bluetooth.ui.DialogDismissAction;

import base.FailureResult;
import base.FailureResult2;
import base.UnitValue;

import continuation.Continuation2;

import coroutine.SuspendLambda;

import function.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import scope.CoroutineLauncher;
import scope.CoroutineScope;
import scope.IoDispatcher;

/**
 * Handles the popup import response: on success it starts the data import, and on failure it
 * dismisses.
 */
public final class PopupImportContinuation extends SuspendLambda implements Function2 {
    public final ActionDispatcher $popupRepository;
    public final Object $result;

    public final BluetoothHeadsetViewModel $viewModel;

    public final DialogDismissAction $onDone;

    public PopupImportContinuation(Object result, BluetoothHeadsetViewModel viewModel, ActionDispatcher popupRepository, DialogDismissAction onDone, Continuation2 completion) {
        super(2, completion);
        $result = result;
        $viewModel = viewModel;
        $popupRepository = popupRepository;
        $onDone = onDone;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new PopupImportContinuation($result, $viewModel, $popupRepository, $onDone, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((PopupImportContinuation) create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A non-failure result is assumed to be a BluetoothPopupImportResponse; any other type
        // throws ClassCastException.
        if (!(this.$result instanceof FailureResult2)) {
            BluetoothPopupImportData deviceUploadResponseData = ((BluetoothPopupImportResponse) this.$result).getData();
            BluetoothHeadsetViewModel headsetViewModel = this.$viewModel;
            // The import runs in a new coroutine on the IO dispatcher in the view model's scope,
            // so it is cancelled with the view model and does not block this one.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(headsetViewModel), IoDispatcher.dispatcher, null, new ImportDataContinuation(deviceUploadResponseData, headsetViewModel, this.$popupRepository, null), 2);
        }
        // Checked separately from the branch above, so onDone runs only when the result carries an
        // exception.
        if (FailureResult.exceptionOrNull(this.$result) != null) {
            this.$onDone.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
