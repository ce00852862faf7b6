/*
 * Predicate that returns false for every BaseWidget; any argument of another type fails the cast
 * first.
 */
package app.billing;

import java.util.function.Predicate;

import app.widget9.BaseWidget;

public final class RejectAllPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        BaseWidget baseWidget = (BaseWidget) obj;
        return false;
    }
}
