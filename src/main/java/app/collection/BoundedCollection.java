/*
 * Collection base whose final size() returns whatever subclasses report from the abstract
 * getSize(), marked as a Kotlin mapped collection.
 */
package app.collection;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class BoundedCollection extends AbstractCollection implements Collection, KMappedMarker {
    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();
}
