package app.explore3

import org.json.JSONObject

/** An element read from a JSONArray as an object: a JSONObject as it is, anything else parsed from its text. */
fun Any.toJsonObject(): JSONObject = this as? JSONObject ?: JSONObject(toString())
