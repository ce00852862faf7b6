package util

import com.google.gson.Gson

/**
 * The app's JSON parser (json.JsonUtils, under the names its callers use) and serialisation with
 * the same Gson.
 */
object JsonUtils {
    @JvmStatic
    fun getInstance(): json.JsonUtils = json.JsonUtils

    @JvmStatic
    fun instance(): json.JsonUtils = json.JsonUtils

    @JvmStatic
    fun parser(): json.JsonUtils = json.JsonUtils

    @JvmStatic
    fun get(): json.JsonUtils = json.JsonUtils

    @JvmStatic
    fun gson(): json.JsonUtils = json.JsonUtils

    @JvmStatic
    fun getGson(): json.JsonUtils = json.JsonUtils

    @JvmStatic
    fun toJson(value: Any?): String = json.JsonUtils.gson.toJson(value)
}
