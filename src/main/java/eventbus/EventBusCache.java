/*
 * Holds two shared static stores: a thread-safe map and an array with four o00OO000_2 slots. Both
 * start empty.
 */
package eventbus;

import Oooo.o00OO000_2;

import java.util.concurrent.ConcurrentHashMap;

public final class EventBusCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final o00OO000_2[] pool = new o00OO000_2[4];
}
