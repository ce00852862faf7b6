package util

import org.json.JSONObject

/** JSON conversions for the analytics super properties. */
object JsonHelpers {

    /** A JSONObject holding each entry of [map], keys taken as strings. */
    fun toJsonObject(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key.toString(), value)
        }
        return json
    }
}
