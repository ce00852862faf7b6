/*
 * Function1 adapter that forwards an Integer argument to its IndexOwner. Selector 0 calls
 * handleFirst and any other selector calls handleOther; the result is always Unit.
 */
package app.util.dispatch;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class IndexedInvoker implements Function1 {
    public final int selector;
    public final IndexOwner owner;

    public IndexedInvoker(IndexOwner owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        int index = this.selector;
        // The argument must be a non-null Integer; anything else throws before either handler
        // runs.
        int value = ((Integer) p).intValue();
        IndexOwner owner = this.owner;

        switch (index) {
            case 0 -> owner.handleFirst(value);
            default -> owner.handleOther(value);
        };
        return Unit.INSTANCE;
    }
}
