package registry

import java.util.concurrent.ConcurrentHashMap

/**
 * What BillingContext kind 15 sets up beside a dispatcher's connection and store: the entries
 * registered by key, and the listeners told about them. Both are assigned by the creator.
 */
class Registry {
    lateinit var entries: ConcurrentHashMap<String, Any>

    lateinit var listeners: ArrayList<(String, Any) -> Unit>
}
