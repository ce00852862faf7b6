package json

import com.google.gson.Gson

object JsonUtils {
    @JvmField
    val gson = Gson()

    // Trims the input and strips a byte order mark; returns null when parsing fails.
    @JvmStatic
    fun fromJson(clazz: Class<*>, json: String?): Any? = try {
        // A null input is parsed as an empty string rather than being passed through.
        gson.fromJson((json ?: "").trim().removePrefix("\uFEFF"), clazz)
    } catch (e: Exception) {
        // Any parse failure becomes null, so callers cannot tell bad JSON from a null result.
        null
    }
}
