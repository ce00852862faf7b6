@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.explore3

import org.json.JSONObject

/**
 * [json] as the value of [key] in a new object, as text: the profile update sends the uploaded
 * avatar picture as {"avatar": {...}} (UserViewModel.requestProfileUpdate).
 */
fun wrapWithKey(json: JSONObject, key: String): String? = JSONObject().put(key, json).toString()
