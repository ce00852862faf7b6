/*
 * Orders Scope objects by the natural string order of their scope URIs. The shared INSTANCE uses
 * type 0, and every type value compares the same way.
 */
package app.scope;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE;

    public final int type;

    public ScopeComparator(int type) {
        this.type = type;
    }

    static {
        INSTANCE = new ScopeComparator(0);
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 0:
                return ((Scope) o1).getScopeUri().compareTo(((Scope) o2).getScopeUri());
            default:
                return ((Scope) o1).getScopeUri().compareTo(((Scope) o2).getScopeUri());
        }
    }
}
