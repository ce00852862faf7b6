package OoooOo0

import json.JsonUtils

/**
 * R8 outline of the app's JSON write: [value] as JSON text through JsonUtils.
 */
object o000O0_2 {
    @JvmStatic
    fun OooO0Oo(value: Any?): String = JsonUtils.toJson(value)
}
