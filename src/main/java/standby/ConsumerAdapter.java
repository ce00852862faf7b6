/*
 * Adapts a two-argument Kotlin function to a Java BiConsumer. Id 0 calls it as a plain Function2;
 * any other id casts it to CallbackDispatcher first, so that cast throws ClassCastException unless
 * the delegate is one.
 */
package standby;

import java.util.function.BiConsumer;

import app.explore.actions.CallbackDispatcher;

import kotlin.jvm.functions.Function2;

public final class ConsumerAdapter implements BiConsumer {
    public final int classId;
    public final Function2 delegate;

    public ConsumerAdapter(Function2 function2, int i) {
        this.classId = i;
        this.delegate = function2;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((Function2) this.delegate).invoke(obj, obj2);
                return;
            default:
                ((CallbackDispatcher) this.delegate).invoke(obj, obj2);
                return;
        }
    }
}
