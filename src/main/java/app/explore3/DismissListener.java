/*
 * Forwards invoke to a CallbackWrapper and returns Unit. Both kind branches do the same thing.
 */
package app.explore3;

import app.actions.CallbackWrapper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissListener implements Function0 {

    public final CallbackWrapper wrapper;
    public final int kind;

    public DismissListener(final CallbackWrapper callbackWrapper, final int kind) {
        this.kind = kind;
        wrapper = callbackWrapper;
    }

    private final Unit invoke$lambda$0() {
        // Whatever the wrapper returns is discarded, so callers always receive Unit.INSTANCE.
        wrapper.invoke();
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1() {
        wrapper.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, including negatives, reaches the second helper.
        switch (kind) {
            case 0:
                return invoke$lambda$0();
            default:
                return invoke$lambda$1();
        }
    }
}
