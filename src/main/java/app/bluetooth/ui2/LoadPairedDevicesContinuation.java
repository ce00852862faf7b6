/*
 * Resumption frame for BluetoothFragment.loadPairedDevices: each resume stores the delivered
 * value, sets the top bit of label and calls loadPairedDevices again with this same object.
 */
package app.bluetooth.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadPairedDevicesContinuation extends ContinuationImpl {
    public BluetoothFragment savedOwner;
    public Object result;
    public int label;
    public final BluetoothFragment owner;

    public LoadPairedDevicesContinuation(BluetoothFragment bluetoothFragment, Continuation continuation2) {
        super(continuation2);
        this.owner = bluetoothFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so the value travels with this object into the re-entered call.
        this.result = obj;
        // flag the label as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPairedDevices(this);
    }
}
