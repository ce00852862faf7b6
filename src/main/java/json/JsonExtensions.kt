package json

/** This value as JSON text, written by the app's shared Gson. */
fun Any?.toJson(): String = JsonUtils.toJson(this)

/** The app's shared JSON parser. */
fun jsonParser(): JsonUtils = JsonUtils
