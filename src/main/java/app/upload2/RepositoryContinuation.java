/*
 * Holds the state of the suspending readFileContent call on FileContentViewModel across suspension
 * points: the label, the last resumed result and a file. On resume it stores the result, marks the
 * label, and calls readFileContent again with itself as the continuation.
 */
package app.upload2;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {

    public final FileContentViewModel repository;
    public int label;

    public Object result;
    public File file;

    public RepositoryContinuation(FileContentViewModel fileContentViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = fileContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept so that readFileContent can read it on re-entry.
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.readFileContent(null, this);
    }
}
