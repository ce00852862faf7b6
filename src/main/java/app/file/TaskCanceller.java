/*
 * Connects Rx cancellation to an upload: when the stream is cancelled, cancel() sets the wrapped
 * UploadSingle's registered field to true.
 */
package app.file;

import app.upload.UploadSingle;

import io.reactivex.functions.Cancellable;

public final class TaskCanceller implements Cancellable {
    public final UploadSingle task;

    public TaskCanceller(UploadSingle uploadSingle) {
        this.task = uploadSingle;
    }

    @Override // io.reactivex.functions.Cancellable
    public final void cancel() {
        this.task.registered = true;
    }
}
