package net

/**
 * The headers of one request (or the ones every request of a client starts with), by name.
 */
class RequestHeaders {
    val headerMap: MutableMap<String, String> = LinkedHashMap()

    val headers: MutableMap<String, String>
        get() = headerMap

    val values: MutableMap<String, String>
        get() = headerMap

    fun getMap(): MutableMap<String, String> = headerMap

    fun putAll(from: Map<String, String>) = headerMap.putAll(from)
}
