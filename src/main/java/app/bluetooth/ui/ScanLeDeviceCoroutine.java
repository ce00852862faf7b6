/*
 * Coroutine body that hands the BLE scanner and scan callback to onResult, wrapped in an
 * ActionDispatcher(27, ...), and then completes without suspending. create builds a fresh instance
 * with the same captured values and a new continuation. invoke creates one and runs it at once
 * with Unit.
 */
package app.bluetooth.ui;

import android.bluetooth.le.BluetoothLeScanner;

import app.language.ui.ActionDispatcher;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import scanning.ScanCallback;

public final class ScanLeDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final BluetoothLeScanner scanner;
    public final ScanCallback callback;

    public ScanLeDeviceCoroutine(Function1 function1, BluetoothLeScanner bluetoothLeScanner, ScanCallback scanCallback, Continuation continuation2) {
        super(2, continuation2);
        this.onResult = function1;
        this.scanner = bluetoothLeScanner;
        this.callback = scanCallback;
    }

    @Override // create
public final Continuation create(Object obj, Continuation continuation2) {
        Function1 function1 = this.onResult;
        BluetoothLeScanner bluetoothLeScanner = this.scanner;
        ScanCallback scanCallback = this.callback;
        return new ScanLeDeviceCoroutine(function1, bluetoothLeScanner, scanCallback, continuation2);
    }

    @Override // invoke
public final Object invoke(Object obj, Object obj2) {
        ScanLeDeviceCoroutine scanLeDeviceCoroutine = (ScanLeDeviceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped and Unit is returned. invokeSuspend never
        // returns COROUTINE_SUSPENDED, so there is no pending suspension to report.
        scanLeDeviceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // invokeSuspend
public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so onResult is never called after a failure.
        ResultKt.throwOnFailure(obj);
        this.onResult.invoke(new ActionDispatcher(27, this.scanner, this.callback));
        return Unit.INSTANCE;
    }
}
