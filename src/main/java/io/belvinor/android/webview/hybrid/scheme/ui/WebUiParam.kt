/*
 * Stores page UI options as raw strings and converts them when read, parsing colors into ints and
 * flags into booleans. Colors start unset, so their getters return null until a parseable color
 * string is stored. Header, footer and share icon default to shown, while long press and pan back
 * default to enabled.
 */
package io.belvinor.android.webview.hybrid.scheme.ui

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
class WebUiParam {
    /**
     * Each color string goes through Color.parseColor, and a null or unparseable value makes its
     * getter return null instead of throwing.
     */
    private var headerBackgroundColor: String? = null
    private var headerForegroundColor: String? = null
    private var backgroundLightColor: String? = null
    private var backgroundDarkColor: String? = null
    /**
     * Flags are read with toBoolean, which is true only for "true" in any letter case, so "1" or
     * "yes" reads as false.
     */
    private var displayHeader: String = "true"
    private var displayFooter: String = "true"
    private var displayHeaderShareIcon: String = "true"
    private var disableLongPress: String = "false"
    private var disablePanBack: String = "false"

    /**
     * 页面 header 背景颜色
     */
    @ColorInt
    fun headerBackgroundColor() = runCatching { Color.parseColor(headerBackgroundColor) }.getOrNull()

    /**
     * 页面 header 前景色，标题文字和图标的颜色
     */
    @ColorInt
    fun headerForegroundColor() = runCatching { Color.parseColor(headerForegroundColor) }.getOrNull()

    /**
     * 页面 WebView 背景颜色
     */
    @ColorInt
    fun backgroundLightColor() = runCatching { Color.parseColor(backgroundLightColor) }.getOrNull()

    /**
     * 页面 WebView 背景颜色
     */
    @ColorInt
    fun backgroundDarkColor() = runCatching { Color.parseColor(backgroundDarkColor) }.getOrNull()

    /**
     * 是否显示 Header
     */
    fun displayHeader() = displayHeader.toBoolean()

    /**
     * 是否显示 Footer
     */
    fun displayFooter() = displayFooter.toBoolean()

    /**
     * 是否显示 Header 分享按钮
     */
    fun displayHeaderShareIcon() = displayHeaderShareIcon.toBoolean()

    /**
     * 是否禁用长按
     */
    fun disableLongPress() = disableLongPress.toBoolean()

    /**
     * 是否禁用平移返回
     */
    fun disablePanBack() = disablePanBack.toBoolean()
}
