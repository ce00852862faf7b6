/*
 * Adapts PriorityPropertyReference.PRIORITY to a java.util.function.Function, casting its result
 * to Integer.
 */
package app.home.popup;

import java.util.function.Function;

public final class IntegerFunction implements Function {
    @Override
    public final Object apply(Object value) {
        return (Integer) PriorityPropertyReference.PRIORITY.invoke(value);
    }
}
