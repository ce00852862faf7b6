package app.bluetooth.ui;

import android.bluetooth.le.BluetoothLeScanner;

import app.language.ui.ActionDispatcher;

import concurrent.CoroutineScope;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import functions.Function1;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.UnitValue;
import results.ResultKt;
import scanning.ScanCallback;

public final class ScanLeDeviceCoroutine extends SuspendLambda implements Function2 {
    public final Function1 onResult;
    public final BluetoothLeScanner scanner;
    public final ScanCallback callback;

    public ScanLeDeviceCoroutine(Function1 function1, BluetoothLeScanner bluetoothLeScanner, ScanCallback scanCallback, Continuation2 continuation2) {
        super(2, continuation2);
        this.onResult = function1;
        this.scanner = bluetoothLeScanner;
        this.callback = scanCallback;
    }

    @Override // create
public final Continuation2 create(Object obj, Continuation2 continuation2) {
        Function1 function1 = this.onResult;
        BluetoothLeScanner bluetoothLeScanner = this.scanner;
        ScanCallback scanCallback = this.callback;
        return new ScanLeDeviceCoroutine(function1, bluetoothLeScanner, scanCallback, continuation2);
    }

    @Override // invoke
public final Object invoke(Object obj, Object obj2) {
        ScanLeDeviceCoroutine scanLeDeviceCoroutine = (ScanLeDeviceCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        scanLeDeviceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // invokeSuspend
public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.onResult.invoke(new ActionDispatcher(27, this.scanner, this.callback));
        return UnitValue.INSTANCE;
    }
}
