package app.file;

import app.upload.UploadSingle;

import cancel.CancelListener;

public final class TaskCanceller implements CancelListener {
    public final UploadSingle task;

    public TaskCanceller(UploadSingle uploadSingle) {
        this.task = uploadSingle;
    }

    @Override // cancel.CancelListener
    public final void cancel() {
        this.task.registered = true;
    }
}
