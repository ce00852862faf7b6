package OoooOo0

import json.JsonUtils

/**
 * R8 outline of the app's JSON write: [value] as JSON text through JsonUtils.
 */
object JsonText {
    @JvmStatic
    fun toJson(value: Any?): String = JsonUtils.toJson(value)
}
