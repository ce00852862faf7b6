/*
 * Models one imported popup record whose non-null strings default to empty, and turns its raw type
 * and theme codes into UI identifiers through its two mapping methods.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class BluetoothPopupImportData(
    val id: String = "",
    val title: String = "",
    val bio: String = "",            // 描述
    val key: String = "",
    val type: String = "",           // STATIC 静态图片 DYNAMIC 动态图片 VIDEO 视频
    val backgroundTheme: String? = null,
    val createdAt: String = "",      // 创建时间
    val shareText: String = "",
    val photoUrl: String? = null,
    val audioUrl: String? = null,
    val video: BluetoothVideoImportData? = null,
) : SuccessResponse() {
    /**
     * Only STATIC and DYNAMIC give the gif window type; any other value, empty included, falls
     * back to video.
     */
    fun transformToUiWindowType(): String {
        return when (type) {
            "STATIC", "DYNAMIC" -> "window_type_gif"
            else -> "window_type_video"
        }
    }

    /**
     * Each of the nine known codes gains a gif_ prefix, e.g. window_theme_3 gives
     * gif_window_theme_3; null or unknown codes give the default theme.
     */
    fun transformToUiTheme(): String {
        return when (backgroundTheme) {
            "window_theme_1" -> "gif_window_theme_1"
            "window_theme_2" -> "gif_window_theme_2"
            "window_theme_3" -> "gif_window_theme_3"
            "window_theme_4" -> "gif_window_theme_4"
            "window_theme_5" -> "gif_window_theme_5"
            "window_theme_6" -> "gif_window_theme_6"
            "window_theme_7" -> "gif_window_theme_7"
            "window_theme_8" -> "gif_window_theme_8"
            "window_theme_transparent" -> "gif_window_theme_transparent"
            else -> "gif_window_theme_default"
        }
    }
}
