/*
 * Turns a one-argument callback into a no-argument action. Each call to invoke feeds the callback
 * a fixed value chosen by classId and returns Unit, so callers can fire it without supplying any
 * data.
 */
package app.folder.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int classId;
    public final Function1 $callback;

    public ActionInvoker(Function1 callback1, int classId) {
        this.classId = classId;
        this.$callback = callback1;
    }

    @Override
    public final Object invoke() {
        // classId picks the default value handed to the callback
        switch (this.classId) {
            // Ids 0 and 3 both pass the UnitValue singleton, 1 passes a string with no characters,
            // and 2 passes a boxed zero.
            case 0:
                this.$callback.invoke(UnitValue.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke("");
                return Unit.INSTANCE;
            case 2:
                this.$callback.invoke(0);
                return Unit.INSTANCE;
            case 3:
                this.$callback.invoke(UnitValue.INSTANCE);
                return Unit.INSTANCE;
            // Any classId outside 0 to 3, negatives included, lands here and passes Boolean.TRUE.
            default:
                this.$callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
