/*
 * Holds one parcelable content record, parsed with nearly every field optional, and turns its
 * background theme name into drawable resources. The theme methods form a chain:
 * transformToDataTheme maps the raw backgroundTheme to a "gif_" key, and transformToUiTheme maps
 * that key to an icon and background drawable pair. needLight reads backgroundTheme on its own.
 * Only itemType must be given when building an instance; every other property defaults to null.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.box.R
import io.belvinor.android.box.data.base.Picture
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class, and Parcelize generates the
 * Parcelable code from the constructor properties, so instances can be passed between Android
 * components.
 */
@Keep
@Parcelize
data class MaterialData(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    var key: String? = null,
    val type: String? = null,
    val video: Video? = null,
    val photo: Picture? = null,
    val picture: Picture? = null,
    val item: Picture? = null,
    val publisher: User? = null,
    val description: String? = null,
    val preview: Picture? = null,
    val previewImg: String? = null,
    val user: User? = null,
    val backgroundTheme: String? = null,
    val status: String? = null,
    val name: String? = null,
    val widgetFamily: String? = null,
    val widgetType: String? = null,
    val config: ExploreItemConfig? = null,
    val audioUrl: String? = null,
    val entry: ExploreItemDefaultEntry? = null,
    val itemType: String,
    val index: Int? = null,
    val needVip: Boolean? = null,
    val category: String? = null,
    val previewImage: String? = null
) : Parcelable {

    /**
     * Any value other than the transparent theme counts as needing light, including null or an
     * unknown name; for example a null backgroundTheme returns true.
     */
    fun needLight(): Boolean {
        return backgroundTheme != "window_theme_transparent"
    }

    /**
     * Known theme names get a "gif_" prefix, and null or unrecognized names fall back to the
     * default key, so the result is never null; for example "window_theme_3" becomes
     * "gif_window_theme_3" and "window_theme_9" becomes "gif_window_theme_default".
     */
    fun transformToDataTheme(): String {
        return when (backgroundTheme) {
            "window_theme_default" -> "gif_window_theme_default"
            "window_theme_transparent" -> "gif_window_theme_transparent"
            "window_theme_1" -> "gif_window_theme_1"
            "window_theme_2" -> "gif_window_theme_2"
            "window_theme_3" -> "gif_window_theme_3"
            "window_theme_4" -> "gif_window_theme_4"
            "window_theme_5" -> "gif_window_theme_5"
            "window_theme_6" -> "gif_window_theme_6"
            "window_theme_7" -> "gif_window_theme_7"
            "window_theme_8" -> "gif_window_theme_8"
            else -> "gif_window_theme_default"
        }
    }

    /**
     * Returns the icon drawable id first and the background drawable id second, typed as Any?, so
     * callers have to cast each value back to Int before using it as a resource id.
     */
    fun transformToUiTheme(): Pair<Any?, Any?> {
        // Both vals are assigned exactly once in every branch below; Kotlin's definite-assignment
        // check needs the else branch for that to compile.
        val iconId: Int
        val backgroundResourceId: Int

        when (transformToDataTheme()) {
            "gif_window_theme_default" -> {
                iconId = R.drawable.libhome_ic_theme_default_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_default
            }
            "gif_window_theme_transparent" -> {
                // The transparent theme reuses the default icon
                iconId = R.drawable.libhome_ic_theme_default_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_transparent
            }
            "gif_window_theme_1" -> {
                iconId = R.drawable.libhome_ic_theme_1_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_1
            }
            "gif_window_theme_2" -> {
                iconId = R.drawable.libhome_ic_theme_2_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_2
            }
            "gif_window_theme_3" -> {
                iconId = R.drawable.libhome_ic_theme_3_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_3
            }
            "gif_window_theme_4" -> {
                iconId = R.drawable.libhome_ic_theme_4_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_4
            }
            "gif_window_theme_5" -> {
                iconId = R.drawable.libhome_ic_theme_5_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_5
            }
            "gif_window_theme_6" -> {
                iconId = R.drawable.libhome_ic_theme_6_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_6
            }
            "gif_window_theme_7" -> {
                iconId = R.drawable.libhome_ic_theme_7_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_7
            }
            "gif_window_theme_8" -> {
                iconId = R.drawable.libhome_ic_theme_8_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_8
            }
            else -> {
                iconId = R.drawable.libhome_ic_theme_default_gif
                backgroundResourceId = R.drawable.libhome_bg_window_theme_default
            }
        }

        return Pair(iconId, backgroundResourceId)
    }
}
