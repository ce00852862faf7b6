package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type

/**
 * The app's JSON converter on one Gson. Callers reach it under several accessor names
 * (instance(), getInstance(), get(), gson(), getGson(), parser(), getDefault(), getImpl(),
 * getConverter()); each returns this same object.
 */
object JsonUtils {
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun instance(): JsonUtils = this

    @JvmStatic
    fun getInstance(): JsonUtils = this

    @JvmStatic
    fun get(): JsonUtils = this

    @JvmStatic
    fun gson(): JsonUtils = this

    @JvmStatic
    fun getGson(): JsonUtils = this

    @JvmStatic
    fun parser(): JsonUtils = this

    @JvmStatic
    fun getDefault(): JsonUtils = this

    @JvmStatic
    fun getImpl(): JsonUtils = this

    @JvmStatic
    fun getConverter(): JsonUtils = this

    private fun clean(json: String?): String = (json ?: "").trim().removePrefix("\uFEFF")

    // Trims the input and strips a byte order mark; returns null when parsing fails. Like Gson's
    // own result, the type is left to the caller (nullable or not).
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T = try {
        // A null input is parsed as an empty string rather than being passed through.
        gson.fromJson(clean(json), clazz)
    } catch (e: Exception) {
        // Any parse failure becomes null, so callers cannot tell bad JSON from a null result.
        null as T
    }

    /** Parses [json] into the generic [type] (see [listType]); null when parsing fails. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = try {
        gson.fromJson<T>(clean(json), type)
    } catch (e: Exception) {
        null
    }

    /** Reads [reader] into [type]; a parse failure throws. */
    @JvmStatic
    fun <T> fromJson(reader: Reader, type: Type): T = gson.fromJson(reader, type)

    @JvmStatic
    fun fromJsonType(json: String?, type: Type): Any? = fromJson<Any?>(json, type)

    inline fun <reified T> fromJson(json: String?): T? = fromJson<T>(json, object : TypeToken<T>() {}.type)

    @JvmStatic
    fun <T> decode(clazz: Class<T>, json: String?): T = fromJson(clazz, json)

    @JvmStatic
    fun <T> parse(clazz: Class<T>, json: String?): T = fromJson(clazz, json)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value).trim()

    /** The type of a List whose elements are [clazz], for [fromJson] with a type. */
    @JvmStatic
    fun listType(clazz: Class<*>): Type = TypeToken.getParameterized(List::class.java, clazz).type

    @JvmStatic
    fun getListType(clazz: Class<*>): Type = listType(clazz)
}
