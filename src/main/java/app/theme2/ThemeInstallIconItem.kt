/*
 * Data class for one icon entry: id, base64 image, image path and selection flag, plus a mutable
 * name, linked application and originalData copy.
 */
package app.theme2

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

data class ThemeInstallIconItem(
    val id      : String = "",
    val base64Image: String = "",
    var name    : String = "",
    var application: ApplicationData? = null,
    val isSelected: Boolean = false,
    var originalData: ThemeInstallIconItem? = null,
    val imageFilePath: String = "" // 初始化为空字符串
)
