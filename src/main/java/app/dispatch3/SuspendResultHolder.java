/*
 * Continuation used by PlaybackStateCollector.handlePlayback: on resume it keeps the result and
 * re-enters handlePlayback with itself.
 */
package app.dispatch3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.home.PlaybackStateCollector;

public final class SuspendResultHolder extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final PlaybackStateCollector owner;

    public SuspendResultHolder(PlaybackStateCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit, for example turning 0 into -2147483648, marks the holder as
        // resumed, so handlePlayback can check for it when re-entered.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handlePlayback(null, this);
    }
}
