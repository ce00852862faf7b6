package memory

import storage.Store

/**
 * A [Store] held in memory only, keeping at most [capacity] entries: putting one more drops the
 * entry used longest ago. BillingContext kind 15 makes one (capacity 26) for a dispatcher without
 * a store of its own.
 */
class MemoryStore(val capacity: Int) : Store {

    private val entries = object : LinkedHashMap<String, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Any?>?): Boolean =
            size > capacity
    }

    @Synchronized
    override fun get(key: String): Any? = entries[key]

    @Synchronized
    override fun put(key: String, value: Any?) {
        entries[key] = value
    }

    @Synchronized
    override fun remove(key: String): Any? = entries.remove(key)
}
