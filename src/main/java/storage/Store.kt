package storage

/**
 * A key-value store a [purchase.PurchaseDispatcher] may be given for what it keeps between calls
 * (BillingContext kind 15 falls back to a [memory.MemoryStore] when it has none).
 */
interface Store {
    operator fun get(key: String): Any?

    fun put(key: String, value: Any?)

    fun remove(key: String): Any?
}
