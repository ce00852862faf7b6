/*
 * Holds a current value, a bound and a mode, and when run as a no-argument function passes the
 * next value, clamped to the bound, to the callback and returns Unit.
 */
package sign.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClampedCounter implements Function0 {

    public final int mode;

    public final Function1 callback;

    public final int current;

    public final int limit;

    public ClampedCounter(int current, int limit, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.current = current;
        this.limit = limit;
    }

    // Mode 0 steps down but not below the limit, any other mode steps up but not above it
    @Override
    public final Object invoke() {
        int limit;
        switch (this.mode) {
            case 0:
                limit = this.limit;
                int next = this.current - 1;

                // Example: limit 0 and current 0 give next -1, which is raised to 0, so the
                // callback gets the bound instead of a value past it.
                next = next < limit ? limit : next;
                this.callback.invoke(next);
                return Unit.INSTANCE;
            default:
                limit = this.limit;
                next = this.current + 1;

                // Example: limit 5 and current 5 give 6, lowered to 5, while current 3 gives 4
                // unchanged.
                next = next > limit ? limit : next;
                this.callback.invoke(next);
                return Unit.INSTANCE;
        }
    }
}
