/*
 * Converts widget background and foreground appearances between JSON strings and their sealed
 * types. Parsing reads the "type" label with org.json, builds the matching subtype and takes its
 * single field through dirtyField. Writing goes through one shared Gson instance whose factories
 * add the label. Malformed JSON, a missing or unknown label, or a field that can't be found all
 * give Default instead of an exception.
 */
package io.belvinor.android.box.db.entity

import org.json.JSONObject

fun parseBackgroundAppearance(json: String): WidgetBackgroundAppearance =
    runCatching {
          val jsonObject = JSONObject(json)
          // An unknown label maps to null, which the elvis below turns into Default, the same
          // result as a thrown parse error.
          when (jsonObject.getString("type")) {
            "transparent" -> WidgetBackgroundAppearance.Transparent
            "common" -> WidgetBackgroundAppearance.Common(jsonObject.dirtyField<Int>("color"))
            "picture" -> WidgetBackgroundAppearance.Picture(jsonObject.dirtyField<String>("path"))
            "solid" -> WidgetBackgroundAppearance.Solid(jsonObject.dirtyField<Int>("color"))
            "default" -> WidgetBackgroundAppearance.Default
            else -> null
          }
        }
        .getOrNull() ?: WidgetBackgroundAppearance.Default

fun parseForegroundAppearance(json: String): WidgetForegroundAppearance =
    runCatching {
          val jsonObject = JSONObject(json)
          when (jsonObject.getString("type")) {
            "common" -> WidgetForegroundAppearance.Common(jsonObject.dirtyField<Int>("color"))
            "miui" -> WidgetForegroundAppearance.Miui
            "solid" -> WidgetForegroundAppearance.Solid(jsonObject.dirtyField<Int>("color"))
            "default" -> WidgetForegroundAppearance.Default
            else -> null
          }
        }
        .getOrNull() ?: WidgetForegroundAppearance.Default

/**
 * Reads [key] as [T]. When [key] is absent, falls back to the first field other than "type"
 * whose value is a [T].
 */
private inline fun <reified T : Any> JSONObject.dirtyField(key: String): T {
  // Only an absent key starts the search. A present key of the wrong type, such as "color":"red",
  // gives null and then the error with no fallback.
  val value: T? =
      if (has(key)) {
        get(key) as? T
      } else {
        var found: T? = null
        val iterator = keys()
        while (iterator.hasNext()) {
          val name = iterator.next()
          // The label is skipped so it can never be taken as a String field, such as the path of a
          // picture.
          if (name != "type") {
            // Example: {"type":"solid","colour":255} has no "color", so the loop takes "colour" as
            // Integer 255 and yields Solid(255). The first match in keys() order wins.
            found = get(name) as? T
            if (found != null) break
          }
        }
        found
      }
  // The error is caught by each caller's runCatching, so the whole parse falls back to Default.
  return value ?: error("Can't found dirty field of the type (${T::class.simpleName})")
}

/**
 * Passing the sealed base class to toJson lets the registered factory choose the subtype by its
 * runtime class.
 */
private val appearanceGson =
    com.google.gson.GsonBuilder()
        .registerTypeAdapterFactory(WidgetBackgroundAppearance.factory)
        .registerTypeAdapterFactory(WidgetForegroundAppearance.factory)
        .create()

/** The JSON that [parseBackgroundAppearance] reads back: the fields plus the "type" label. */
fun toWidgetBackgroundAppearanceJson(appearance: WidgetBackgroundAppearance): String =
    appearanceGson.toJson(appearance, WidgetBackgroundAppearance::class.java)

/** The JSON that [parseForegroundAppearance] reads back: the fields plus the "type" label. */
fun toWidgetForegroundAppearanceJson(appearance: WidgetForegroundAppearance): String =
    appearanceGson.toJson(appearance, WidgetForegroundAppearance::class.java)
