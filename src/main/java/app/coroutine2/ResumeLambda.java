/*
 * Suspend lambda with two behaviors chosen by variant: 0 yields Boolean.FALSE and any other value
 * yields Unit. invoke builds a fresh ResumeLambda of the same variant around its third argument, a
 * Continuation, and runs invokeSuspend on it directly with Unit, so the body finishes
 * synchronously. The first two arguments are cast but not otherwise used, so a wrong type still
 * throws ClassCastException.
 */
package app.coroutine2;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

public final class ResumeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;

    /**
     * arity is handed to SuspendLambda; invoke always passes 3, matching Function3.
     */
    public ResumeLambda(int arity, int variant, Continuation completion) {
        super(arity, completion);

        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0: {
                int nulls = ((Number) p1).intValue();
                Throwable step = (Throwable) p2;
                Continuation err = (Continuation) p3;
                // The value from invokeSuspend is dropped; FALSE is returned directly instead.
                new ResumeLambda(3, 0, err).invokeSuspend(Unit.INSTANCE);
                return Boolean.FALSE;
            }
            default: {
                Unit action = (Unit) p1;
                Date iterator = (Date) p2;
                Continuation seed = (Continuation) p3;
                ResumeLambda continuation1 = new ResumeLambda(3, 1, seed);
                Object result = Unit.INSTANCE;
                continuation1.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result holds a failure, before any value is produced.
                ResultKt.throwOnFailure(result);
                return Boolean.FALSE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
        }
    }
}
