package io.belvinor.android.box.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter for List<String> columns (image paths, week moods, slot dates): stored as one
 * JSON array string. Null passes through both ways.
 */
object StringListConverter {
    private val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): List<String>? {
        if (value == null) return null
        return gson.fromJson(value, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun fromList(list: List<String>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }
}
