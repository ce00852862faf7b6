/*
 * Suspension state for UploadViewModel.uploadFile: the file and result fields keep values across a
 * suspension, and invokeSuspend re-enters uploadFile with this object.
 */
package app.bluetooth.popup;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int suspendState;

    public final UploadViewModel this$0;

    public FileContinuation(UploadViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        // high bit marks the continuation as resumed
        suspendState |= 0x80000000;
        // Whatever uploadFile returns is handed straight back to the resumer.
        return this.this$0.uploadFile(null, false, this);
    }
}
