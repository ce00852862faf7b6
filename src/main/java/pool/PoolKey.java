package pool;

/**
 * A key of the grouped linked map (EventTracker kind 3); offer() hands a key back to its pool when
 * an equal key is already linked in the map.
 */
public interface PoolKey {
    void offer();
}
