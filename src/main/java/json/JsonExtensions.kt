package json

/** This value as JSON text, written by the app's shared Gson. */
fun Any?.toJson(): String = JsonUtils.toJson(this)

/** The app's shared JSON parser. */
fun jsonParser(): JsonUtils = JsonUtils

/** The JSON text as an org.json object; malformed text throws JSONException. */
fun parseJsonObject(json: String): org.json.JSONObject = org.json.JSONObject(json)

/** This JSON text parsed as T by the app's shared Gson; null when it is null or malformed. */
inline fun <reified T> String?.fromJson(): T? = JsonUtils.fromJson<T>(this)
