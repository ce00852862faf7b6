/*
 * Holds a single static HashMap shared by all callers, starting empty.
 */
package app.cache3;

import java.util.HashMap;

public abstract class MapCache {
    public static final HashMap cache = new HashMap(0);
}
