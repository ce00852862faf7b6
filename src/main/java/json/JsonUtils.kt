package json

import com.google.gson.OooOOO0_2

object JsonUtils {
    @JvmField
    val gson = OooOOO0_2()

    // Trims the input and strips a byte order mark; returns null when parsing fails.
    @JvmStatic
    fun fromJson(clazz: Class<*>, json: String?): Any? = try {
        // A null input is parsed as an empty string rather than being passed through.
        gson.OooO0OO(clazz, (json ?: "").trim().removePrefix("\uFEFF"))
    } catch (e: Exception) {
        // Any parse failure becomes null, so callers cannot tell bad JSON from a null result.
        null
    }
}
