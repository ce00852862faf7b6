/*
 * Renders a system-info home-screen widget in one of two ways: the info layout drawn by a shared
 * InfoWidgetRenderer, or a rounded banner image that opens ObreNiaActivity when tapped. Both the
 * default render and the data render go through onRender, so the same choice applies to both.
 * Nothing is fetched or cached here: onRequest is empty and cachedData yields null. Subclasses
 * must supply a BroadcastReceiver and may override isDark. The two RemoteViews extensions let
 * subclasses style backgrounds and text with the same renderer.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import app.common2.DimenUtils
import app.explore3.AppPrefs
import app.widget.data.WidgetStyle
import app.widget.info.InfoWidgetRenderer
import app.widget9.BaseWidget
import appstatus.AppStatus
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.obrenia.ObreNiaActivity
import kotlin.reflect.KClass

abstract class BaseSystemInfoWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutId: Int,
    widgetName: String
) : BaseWidget<Any>(context, provider, layoutId, widgetName) {

    /**
     * Built once on first access, so isDark is read only at that moment; an override whose result
     * changes later will not change this renderer's theme.
     */
    private val systemInfoRender by lazy { InfoWidgetRenderer(context, isDark(), true) }

    abstract fun broadcastReceiver(): BroadcastReceiver

    open fun isDark(): Boolean {
        return false
    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        onRender(views, widgetId)
    }

    open suspend fun onRender(views: RemoteViews, widgetId: Int, isFromUpdate: Boolean = true) {
        // The info layout replaces the banner once the tips pref is set, when AppStatus reports the
        // tips hidden, or when the caller passes isFromUpdate = false.
        if (AppPrefs.getPref<Boolean>(false, "key_system_widget_widget_new_update_tips_is_shown_2023") || AppStatus.shouldHideUpdateTips() || !isFromUpdate) {
            // The banner view is set to GONE before the info render, so a banner left by an
            // earlier render of this widget does not stay visible.
            views.setViewVisibility(R.id.browserMainAgreeMentProtocolTv, View.GONE)
            val extras = bundleOf("home_main_tab_type" to "home_main_tab_type_system_info", "system_info_index" to 0)
            // A tap on the background opens AgreementActivity with the extras above;
            // updatePhotoIcon and updateBatteryIcon are both passed as false.
            systemInfoRender.render(
                views, getWidgetStyle(widgetId), getWidgetSize(widgetId), isMiui(),
                {
                    setClickAction(it, android.R.id.background, AgreementActivity::class.java, extras = extras)
                }, updatePhotoIcon = false, updateBatteryIcon = false
            )
            // Returning here keeps the banner steps below from running after the info layout is
            // drawn.
            return
        }
        // The banner bitmap size is 329 × 155 dp, converted to pixels for this device.
        val iconSize = Size(
            DimenUtils.dipIntToPxInt(context, 329),
            DimenUtils.dipIntToPxInt(context, 155)
        )

        // The corner_small dimension, in pixels, is the radius used to round the banner bitmap's
        // corners.
        DimenUtils.getDimenPixelSize(context, R.dimen.corner_small).let {
            // drawable resource of the banner image
            val bitmap = loadRoundedBitmap(
                2131231979,
                iconSize, it
            )

            views.setImageViewBitmap(R.id.browserMainAgreeMentProtocolTv, bitmap)
            views.setViewVisibility(R.id.browserMainAgreeMentProtocolTv, View.VISIBLE)

            setClickAction(
                views,
                R.id.browserMainAgreeMentProtocolTv,
                ObreNiaActivity::class.java
            )
        }
    }

    fun RemoteViews.renderBackground(style: WidgetStyle, isCacheBitmap: Boolean = false) {
        systemInfoRender.applyItemBackground(this, style, isCacheBitmap)
    }

    fun RemoteViews.renderFontColor(@ColorInt color: Int) {
        systemInfoRender.setTextColors(this, color)
    }

    /**
     * Always null, so the base class never gets cached data from this class.
     */
    override val cachedData: Any? get() {
        return null
    }


    override suspend fun onRenderData(views: RemoteViews, data: Any, widgetId: Int) {
        onRender(views, widgetId)
    }

    /**
     * Left empty: no request is made for these widgets, and rendering depends only on prefs and
     * AppStatus.
     */
    override suspend fun onRequest(widgetId: Int?) {

    }

    override fun widgetFamily(): String {
        return "medium"
    }

    override fun needInsertToDb(): Boolean {
        return true
    }

    override fun onAppForeground() {

    }

    override fun onAppDestroy() {

    }

    companion object {
        /**
         * The render log line of a system-info widget (WidgetCallbackRunner 21, beside the other
         * widgets' render lines there): the widget and whether onRender draws the info layout or
         * the update banner (the tips pref, AppStatus, as onRender decides).
         */
        @JvmStatic
        fun logMessage(context: Context, widget: BaseSystemInfoWidget): String {
            val showsInfo = AppPrefs.getPref<Boolean>(false, "key_system_widget_widget_new_update_tips_is_shown_2023") ||
                AppStatus.shouldHideUpdateTips()
            // The text is the widget's name followed by "onRender info" or "onRender banner".
            return "${widget.widgetName} onRender ${if (showsInfo) "info" else "banner"}"
        }
    }
}
