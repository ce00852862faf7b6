/*
 * Saves the resume value for a suspended UploadViewModel.uploadFile call and, on resumption, sets
 * the top bit of labelBits and calls uploadFile again with null, false and itself as the
 * continuation.
 */
package app.explore;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of the suspending {@code UploadViewModel.uploadFile} call.
 */
public final class FileContinuation extends ContinuationImpl {
    public File file;
    public Object result;

    public final UploadViewModel repository;
    public int labelBits;

    public FileContinuation(final UploadViewModel repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object suspendResult) {
        this.result = suspendResult;
        this.labelBits |= 0x80000000;
        return this.repository.uploadFile(null, false, this);
    }
}
