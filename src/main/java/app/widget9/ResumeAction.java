/*
 * Function0 that resumes a CancellableContinuation when invoked, choosing the outcome by myId: 1
 * resumes with an IllegalStateException failure, any other id with Unit.
 */
package app.widget9;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeAction implements Function0 {
    public final CancellableContinuation continuation;
    public final int myId;

    public ResumeAction(CancellableContinuation continuation, int i2) {
        this.myId = i2;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        switch (this.myId) {
            case 0:

                CancellableContinuation cont = this.continuation;
                // isActive is checked first so a continuation already resumed or cancelled is not
                // resumed again.
                if (cont.isActive()) {
                    cont.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:

                CancellableContinuation cont2 = this.continuation;
                if (cont2.isActive()) {
                    // createFailure wraps the exception as a failed result, so the awaiting
                    // coroutine resumes by throwing it.
                    cont2.resumeWith(ResultKt.createFailure(new IllegalStateException("添加失败")));
                }
                return Unit.INSTANCE;
            // Any id other than 0 or 1 behaves exactly like 0.
            default:

                CancellableContinuation cont3 = this.continuation;
                if (cont3.isActive()) {
                    cont3.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
