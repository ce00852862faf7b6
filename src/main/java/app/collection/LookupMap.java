package app.collection;

import java.util.Map;

import app.markers.MapMarker;

public interface LookupMap extends Map, MapMarker {
    /**
     * Raw Map type with one extra accessor returning an untyped Object.
     */
    Object getItem();
}
