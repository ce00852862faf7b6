package app.chart.dispatch

import app.explore3.AppPrefs
import app.explore3.JsonConverter
import app.explore3.toJsonObject
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import org.json.JSONArray
import android.os.Parcelable
import json.JsonUtils

/**
 * Selected-app cache reader.
 */
internal object SelectedAppStore {

    /** Reads cached selected apps, accepting both the current and legacy JSON formats. */
    fun readCached(key: String): List<ApplicationData> {
        val source = AppPrefs.getPref("[]", key)
        return try {
            val array = JSONArray(source)
            val count = array.length()
            // An empty array returns before any format check, since detection needs a first
            // element.
            if (count <= 0) return emptyList()
            val valueList = array.get(0)
            val jsonObject = valueList.toJsonObject()
            // The format is chosen from the first element only, and all entries are read that way.
            if (jsonObject.has("appPackage")) {
                JsonConverter.fromJsonList(ApplicationData::class.java, source) as List<ApplicationData>
            } else {
                // Legacy entries are read by position: package, label, system flag, selected flag
                val list = mutableListOf<ApplicationData>()
                for (index in 0 until count) {
                    val valueObject = array.get(index)
                    val json = valueObject.toJsonObject()
                    val values = mutableListOf<Any>()
                    val names = json.keys()
                    while (names.hasNext()) {
                        values.add(json.get(names.next()))
                    }
                    // Values are taken in key iteration order; fewer than four keys or a wrong
                    // type throws into the catch below.
                    list.add(ApplicationData(values[0] as String, values[1] as String, isSystem = values[2] as Boolean, isSelected = values[3] as Boolean))
                }
                list
            }
        } catch (e: Throwable) {
            // Any failure, including unparsable JSON, falls back to the current-format reader.
            JsonConverter.fromJsonList(ApplicationData::class.java, source) as List<ApplicationData>
        }
    }

    /** [readCached] under the name the share-music settings page calls it by (the selector's start list). */
    @JvmStatic
    fun create(key: String): List<ApplicationData> = readCached(key)

    /** Remembers the app as the one-element list [readCached] gives back (as MaterialItemAction stores it). */
    fun note(key: String, app: Parcelable?) {
        AppPrefs.putPref(key, JsonUtils.toJson(listOf(app)))
    }
}
