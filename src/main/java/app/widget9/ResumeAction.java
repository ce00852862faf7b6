package app.widget9;

import app.function.Function0;

import app.util4.ResultKt;

import cancellable.CancellableContinuation2;

import unit.UnitValue;

/**
 * Completes a cancellable continuation: ids 0 and default resume with Unit, and id 1 resumes with
 * an IllegalStateException failure.
 */
public final class ResumeAction implements Function0 {
    public final CancellableContinuation2 continuation;
    public final int myId;

    public ResumeAction(CancellableContinuation2 continuation, int i2) {
        this.myId = i2;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        switch (this.myId) {
            case 0:

                CancellableContinuation2 cont = this.continuation;
                // The isActive check skips a continuation that is already cancelled or completed.
                if (cont.isActive()) {
                    cont.resumeWith(UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
            case 1:

                CancellableContinuation2 cont2 = this.continuation;
                if (cont2.isActive()) {
                    // The failure carries a fixed message, so callers see this exact text.
                    cont2.resumeWith(ResultKt.wrapFailure(new IllegalStateException("添加失败")));
                }
                return UnitValue.INSTANCE;
            default:

                CancellableContinuation2 cont3 = this.continuation;
                if (cont3.isActive()) {
                    cont3.resumeWith(UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
        }
    }
}
