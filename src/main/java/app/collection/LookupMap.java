/*
 * Map interface, marked as a Kotlin mapped type, that adds a getItem accessor returning Object.
 */
package app.collection;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface LookupMap extends Map, KMappedMarker {
    Object getItem();
}
