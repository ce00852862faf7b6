/*
 * A deferred no-argument action. When invoked, it calls the stored two-argument function with the
 * boxed index and the app item captured at construction, then returns Unit.
 */
package app.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Thunk implements Function0 {
    public final Function2 $block;
    public final AppItem $action;
    public final int $value;
    public final int kind;

    /**
     * The BasicAppItem is stored in an AppItem field. kind is kept, and both of its branches make
     * the same call.
     */
    public Thunk(Function2 function2, int i, BasicAppItem basicAppItem, int i2) {
        this.kind = i2;
        this.$block = function2;
        this.$value = i;
        this.$action = basicAppItem;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                this.$block.invoke(Integer.valueOf(this.$value), this.$action);
                return Unit.INSTANCE;
            default:
                this.$block.invoke(Integer.valueOf(this.$value), this.$action);
                return Unit.INSTANCE;
        }
    }
}
