/*
 * Resumes a suspended processBitmap call on ImageUtils. It stores the resume value, sets label's
 * sign bit and calls processBitmap again with itself.
 */
package app.explore3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessBitmapContinuation extends ContinuationImpl {
    public final ImageUtils scope;
    public Object result;
    public int label;

    public ProcessBitmapContinuation(final ImageUtils imageUtils,
                                     final ContinuationImpl continuation) {
        super(continuation);
        this.scope = imageUtils;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label = (Integer.MIN_VALUE | this.label);
        // Whatever processBitmap returns, a suspension marker included, goes back to
        // ContinuationImpl's resume handling.
        return this.scope.processBitmap(null, 0, this);
    }
}
