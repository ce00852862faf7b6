/*
 * Mutable Set base for Kotlin: size() is final and returns the abstract getSize(), add stays
 * abstract, and both constructors do nothing, ignoring the int.
 */
package app.collection;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class BoundedSet extends AbstractSet implements Set, KMutableSet {
    public BoundedSet() {
    }

    @Override
    public abstract boolean add(Object obj);

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public BoundedSet(int i) {
    }
}
