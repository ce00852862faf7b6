/*
 * No-argument callback that boxes a captured int as an Integer and hands it to a one-argument
 * callback. All four switch cases do exactly the same thing, so the branch given to the
 * constructor does not change what invoke does.
 */
package app.membership;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueAction implements Function0 {
    public final int branch;
    public final int value;
    public final Function1 callback;

    /**
     * The parameter order is value, branch, callback, so the int to forward comes first.
     */
    public IntValueAction(int value, int i1, Function1 callback2) {
        this.branch = i1;
        this.callback = callback2;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                Integer integer = value;
                callback.invoke(integer);
                break;
            case 1:
                Integer integer1 = value;
                callback.invoke(integer1);
                break;
            case 2:
                Integer integer2 = value;
                callback.invoke(integer2);
                break;
            default:
                Integer integer3 = value;
                callback.invoke(integer3);
                break;
        }
        return Unit.INSTANCE;
    }
}
