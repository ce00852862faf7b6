/*
 * Converts between objects and JSON text with Gson, using the settable gson when it is set and a
 * default Gson otherwise. Input text is trimmed and stripped of a leading byte-order mark before
 * parsing. The single-object readers print any failure and return null. fromJsonList skips
 * elements that fail to convert but throws when the text is not an array. convert changes an
 * object's type by round-tripping it through JSON text.
 */
package app.explore3

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.StringReader
import java.lang.reflect.Type
import java.util.LinkedList

internal object JsonConverter {
    var gson: Gson? = null

    private val defaultGson: Gson = Gson()

    private fun String?.stripBom(): String {
        // A null input becomes an empty string, for which Gson returns null.
        return this.orEmpty().trim().removePrefix("\uFEFF")
    }

    fun toJson(value: Any?): String {
        return (gson ?: defaultGson).toJson(value).trim()
    }

    fun fromJson(targetClass: Class<*>, jsonString: String?): Any? {
        return try { (gson ?: defaultGson).fromJson(jsonString.stripBom(), targetClass) } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun fromJsonType(jsonString: String?, typeOfT: Type): Any? {
        return try { (gson ?: defaultGson).fromJson<Any?>(jsonString.stripBom(), typeOfT) } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun fromJsonList(clazz: Class<*>, jsonString: String?): LinkedList<Any?> {
        val results = LinkedList<Any?>()
        val reader = StringReader(jsonString.stripBom())
        val json = JsonParser.parseReader(reader)

        if (json is JsonArray) {
            val iterator = json.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                var resuiltObj: Any? = null
                try {
                    resuiltObj = (gson ?: defaultGson).fromJson(element, clazz)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Elements that fail to convert, or that decode to null such as a JSON null, are
                // dropped. The result can therefore be shorter than the array.
                if (resuiltObj != null) results.add(resuiltObj)
            }
            return results
        } else {
            throw IllegalStateException("Not a JSON Array: $json")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> convert(src: Any?, targetClass: Class<T>): T? {
        return fromJson(targetClass, toJson(src)) as T?
    }

    /** A hybrid payload as targetClass: JSON text is parsed, any other object converted. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(src: Any?, targetClass: Class<T>): T? =
        if (src is String) fromJson(targetClass, src) as T? else convert(src, targetClass)
}
