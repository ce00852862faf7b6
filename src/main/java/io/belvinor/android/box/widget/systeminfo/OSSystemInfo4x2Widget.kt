/*
 * Draws a 4x2 home-screen widget about the device's operating system from a row in the system-info
 * OS table. The row is read from systemInfoOSWidgetDao, keyed either by the widget id or by the
 * desktop record's position. The default, content and data render hooks all end in render. render
 * swaps a light or default frame into R.id.item. It then either lets InfoWidgetRenderer fill the
 * frame, adds an OS logo and makes a tap open AgreementActivity, or shows a rounded promotional
 * bitmap that opens ObreNiaActivity.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import appstatus.AppStatus
import app.widget9.BaseWidget
import app.db.migration.WidgetRepository
import dimens.dimenPx
import dimen.dpToPx
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.obrenia.ObreNiaActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.io.UnsupportedEncodingException
import logging.Logger
import app.explore3.AppPrefs
import app.widget.info.InfoWidgetRenderer
import app.widget.drawing.BackgroundDrawer
import app.widget.data.SystemInfoOSWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

/**
 * The base class receives the provider, the shared 2x4 layout and the key "systemInfoOS", the same
 * string that widgetType returns.
 */
class OSSystemInfo4x2Widget(context: Context) :
    BaseWidget<SystemInfoOSWidgetDbData>(context, Common4x2WidgetProvider::class, R.layout.remote_common_2x4_layout, "systemInfoOS") {

    companion object {

        /**
         * Only LIGHT selects the light frame in render, and only DARK selects black icons, so an
         * empty or unknown pattern gets the default frame with white icons.
         */
        const val PATTERN_LIGHT = "LIGHT"
        const val PATTERN_DARK = "DARK"

        /**
         * These are the values getOSImage compares with selectedOS. Most of its branches repeat
         * them as literals, so renaming a constant changes matching only for the two HyperOS
         * entries.
         */
        const val OS_ANDROID = "Android"

        const val OS_MIUI = "MIUI"
        const val OS_MAGIC = "MagicOS"
        const val OS_HARMONYOS = "HarmonyOS"
        const val OS_ONEUI = "OneUI"
        const val OS_COLOROS = "ColorOS"
        const val OS_ORIGINOS = "OriginOS"
        const val OS_REALME = "RealmeOS"
        const val OS_XIAOMI_HYPEROS = "Xiaomi HyperOS"
        const val OS_XIAOMI_HYPEROS_ZH = "Xiaomi HyperOS (ZH)"
        const val OS_EMUI = "EMUI"
        const val OS_FLYME = "FLYME"
        const val OS_PIXEL = "PixelOS"

        /**
         * The tap of a rendered widget (render's click step): opens AgreementActivity on the
         * system-info tab given in [extras], for the widget [widgetId] showing row [data].
         */
        @JvmStatic
        fun agreementClickAction(
            widget: OSSystemInfo4x2Widget,
            widgetId: Int,
            data: SystemInfoOSWidgetDbData,
            extras: Bundle,
            views: RemoteViews,
        ) {
            // Uses the same target view and arguments as the tap set inside render. Only the
            // extras bundle comes from the caller.
            widget.setClickAction(
                views,
                android.R.id.background,
                AgreementActivity::class.java,
                widgetId,
                0,
                widgetId,
                data.id,
                extras,
                false
            )
        }
    }

    /**
     * Created lazily, so the renderer is built on first use rather than with the widget.
     */
    private val systemInfoRender: InfoWidgetRenderer by lazy { InfoWidgetRenderer(context, false, true) }
    /**
     * The default background is BackgroundDrawer's kind 10 (dark or white by the stored pattern).
     */
    override val defaultBackgroundBitmapFactory: BackgroundFactory = BackgroundDrawer(context, 10)

    /**
     * Starts empty and is never assigned in this class.
     */
    override var cachedData: SystemInfoOSWidgetDbData? = null

    override fun widgetType() = "systemInfoOS"


    /**
     * Looks the row up by the desktop record's position, not by widgetId as queryWidgetData does.
     * It returns null when either the desktop record or the row is missing.
     */
    override fun requestCachedData(widgetId: Int): SystemInfoOSWidgetDbData? {
        val dsBean = getDesktopDbData(widgetId)
        if (dsBean != null) {
            return WidgetRepository.getInstance().database.systemInfoOSWidgetDao().findById(dsBean.position)
        }
        return null
    }

    override suspend fun queryWidgetData(widgetId: Int): SystemInfoOSWidgetDbData? {
        return WidgetRepository.getInstance().database.systemInfoOSWidgetDao().findById(widgetId)
    }

    /**
     * Nothing is fetched here, so every render works only from stored rows.
     */
    override suspend fun onRequest(width: Int?) {}

    /**
     * If the desktop record or its row is missing, the views are left unchanged.
     */
    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        val dsBean = getDesktopDbData(widgetId)
        if (dsBean != null) {
            WidgetRepository.getInstance().database.systemInfoOSWidgetDao().findById(dsBean.position)?.also {
                render(views, it, widgetId)
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    override suspend fun onRenderContent(
        views: RemoteViews,
        args: WidgetRenderData<SystemInfoOSWidgetDbData>
    ) {
        super.onRenderContent(views, args)
        // A missing desktop row is replaced by a freshly constructed row. If that row's id is 0,
        // render takes the logo path.
        render(views, args.desktop as SystemInfoOSWidgetDbData? ?: SystemInfoOSWidgetDbData(), args.widgetId)
    }

    override fun widgetFamily() = "medium"

    override suspend fun onRenderData(
        views: RemoteViews,
        data: SystemInfoOSWidgetDbData,
        widgetId: Int
    ) {
        render(views, data, widgetId)
    }

    suspend fun render(
        views: RemoteViews,
        data: SystemInfoOSWidgetDbData,
        widgetId: Int
    ) {
        Logger.log(null) { "OSSystemInfo4x2Widget RENDER $data" }
        // These extras open AgreementActivity on the system-info tab at index 0. Only the
        // logo-path tap sends them.
        val bunny = bundleOf(
            "home_main_tab_type" to "home_main_tab_type_system_info",
            "system_info_index" to 0
        )
        // Clearing R.id.item before adding a frame keeps repeated renders from stacking frames.
        // All later calls in render write into the returned child, not into views.
        val container: RemoteViews = when (data.pattern) {
            PATTERN_LIGHT -> {
                views.removeAllViews(R.id.item)
                RemoteViews(context.packageName, R.layout.remote_common_2x4_system_info_light_frame)
                    .also {
                        views.addView(R.id.item, it)
                    }
            }

            else -> {
                views.removeAllViews(R.id.item)
                RemoteViews(context.packageName, R.layout.remote_common_2x4_system_info_frame)
                    .also {
                        views.addView(R.id.item, it)
                    }
            }
        }

        // The annual summary banner is shown only while the update tips are still pending
        if (AppPrefs.get(false, "key_system_widget_widget_new_update_tips_is_shown_2023") || AppStatus.shouldHideUpdateTips() || data.id == 0) {
            // The image view stays hidden here; the image path below sets it VISIBLE instead.
            container.setViewVisibility(R.id.theme_switcher, View.GONE)
            // The lambda receives the RemoteViews the renderer is filling and attaches the
            // AgreementActivity tap to it. The last argument is true only for the DARK pattern.
            systemInfoRender.render(
                container,
                null,
                getWidgetSize(widgetId),
                false,
                {
                    setClickAction(
                        it, android.R.id.background,
                        AgreementActivity::class.java,
                        widgetId,
                        0,
                        widgetId,
                        data.id,
                        bunny,
                        false
                    )
                },
                true,
                data.pattern == PATTERN_DARK
            )
            // Set after the renderer has run, so the logo follows the pattern. For example, "MIUI"
            // with DARK gives miui_icon_black and with LIGHT gives miui_icon_white.
            container.setImageViewResource(R.id.os_logo, getOSImage(data.selectedOS, data.pattern == PATTERN_DARK))
            // Returning here keeps the promotional image and its tap off the logo path.
            return
        }

        // This is the bitmap's target size, 329 by 155 dp converted to pixels, even though the
        // name says margin.
        val boxMargin =
            Size(context.dpToPx(329), context.dpToPx(155))
        val imageResId = R.drawable.system_info_ui_guess_the_os_bg_04
        val radius = context.dimenPx(R.dimen.mtrl_extended_fab_top_inset)
        // Corners use the radius read from the dimension resource.
        val imageBitmap = loadRoundedBitmap(imageResId, boxMargin, radius, centerCrop = true)
        // The bitmap was centre-cropped to that size before its corners were rounded.
        container.setImageViewBitmap(R.id.theme_switcher, imageBitmap)
        container.setViewVisibility(R.id.theme_switcher, View.VISIBLE)
        // This tap passes no extras bundle and targets theme_switcher rather than the background.
        setClickAction(
            container,
            R.id.theme_switcher,
            ObreNiaActivity::class.java,
            widgetId,
            0,
            widgetId
        )
    }


    override fun pattern(widgetId: Int): String {
        // Looked up by widgetId directly; an empty string comes back when no row exists.
        return WidgetRepository.getInstance().database.systemInfoOSWidgetDao().findById(widgetId)?.pattern ?: ""
    }

    override fun isSupportWidgetAppearance(): Boolean {
        return true
    }

    /**
     * Matching is exact and case-sensitive. Any other name, such as "Miui" or an empty string,
     * falls back to the Android icon in the matching shade.
     */
    private fun getOSImage(selectedOS: String, isDark: Boolean): Int {
        return when (selectedOS) {
            "Android" -> if (isDark) R.drawable.android_icon_black else R.drawable.android_icon_white
            "MIUI" -> if (isDark) R.drawable.miui_icon_black else R.drawable.miui_icon_white
            "MagicOS" -> if (isDark) R.drawable.magic_os_icon_black else R.drawable.magic_os_icon_white
            "HarmonyOS" -> if (isDark) R.drawable.harmonyos_icon_black else R.drawable.harmonyos_icon_white
            "OneUI" -> if (isDark) R.drawable.oneui_icon_black else R.drawable.oneui_icon_white
            "ColorOS" -> if (isDark) R.drawable.coloros_icon_black else R.drawable.coloros_icon_white
            "OriginOS" -> if (isDark) R.drawable.originos_icon_black else R.drawable.originos_icon_white
            "RealmeOS" -> if (isDark) R.drawable.realmeos_icon_black else R.drawable.realmeos_icon_white
            "EMUI" -> if (isDark) R.drawable.emui_icon_black else R.drawable.emui_icon_white
            "FLYME" -> if (isDark) R.drawable.flyme_icon_black else R.drawable.flyme_icon_white
            "PixelOS" -> if (isDark) R.drawable.pixel_os_icon_black else R.drawable.pixel_os_icon_white
            OS_XIAOMI_HYPEROS -> if (isDark) R.drawable.hyperos_icon_black else R.drawable.hyperos_icon_white
            OS_XIAOMI_HYPEROS_ZH -> if (isDark) R.drawable.hyperos_zh_icon_black else R.drawable.hyperos_zh_icon_white
            else -> if (isDark) R.drawable.android_icon_black else R.drawable.android_icon_white
        }
    }
}
