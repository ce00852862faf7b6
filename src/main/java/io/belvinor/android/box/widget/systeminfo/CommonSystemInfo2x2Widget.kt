/*
 * Renders the 2x2 system-info widget from a database row. Each render picks a child layout by the
 * row's selectedStyle and swaps it into systeminfo_container. For some styles it also scales the
 * text to the widget's width. It then hands the tree to InfoWidgetRenderer with a tap that opens
 * AgreementActivity. requestCachedData and onRenderDefault find the row in two steps: first the
 * desktop widget record, then the system-info row whose id is that record's position. onRenderData
 * skips the lookup and renders the row it is given.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import network.ServerAddressUtils
import app.widget.info.InfoWidgetRenderer
import app.db.migration.WidgetRepository
import app.widget9.BaseWidget
import app.widget.data.SystemInfoWidgetDbData

/**
 * The last constructor argument, "systemInfo", is the same string that widgetType() returns.
 */
class CommonSystemInfo2x2Widget(context: Context) : BaseWidget<SystemInfoWidgetDbData>(
    context,
    Common2x2WidgetProvider::class,
    R.layout.widget_common_systeminfo_2x2_default,
    "systemInfo"
) {

    companion object {
        /**
         * The tap of a rendered widget (render's click step): opens AgreementActivity on the
         * system-info tab given in [extras], for the widget [widgetId] showing row [data].
         */
        @JvmStatic
        fun bindRemoteViews(
            data: SystemInfoWidgetDbData,
            widget: CommonSystemInfo2x2Widget,
            widgetId: Int,
            extras: Bundle,
            views: RemoteViews,
        ) {
            // Mirrors the setClickAction call at the end of render, with widgetId passed in both
            // id positions.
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

    override fun widgetFamily(): String = "small"

    override fun widgetType(): String = "systemInfo"

    /**
     * Created the first time render uses it and reused for every later render of this instance;
     * both flags are passed as false.
     */
    private val systemInfoRender: InfoWidgetRenderer by lazy {
        InfoWidgetRenderer(context, false, false)
    }

    /**
     * Starts null and is not written anywhere in this class.
     */
    override var cachedData: SystemInfoWidgetDbData? = null


    /**
     * Returns null when the desktop widget has no record; otherwise returns the system-info row
     * whose id equals the record's position, which can itself be null.
     */
    override fun requestCachedData(desktopWidgetId: Int): SystemInfoWidgetDbData? {
        val desktopDbData = getDesktopDbData(desktopWidgetId)
        if (desktopDbData != null) {
            val widgetDao = WidgetRepository.instanceLazy
                .db.systemInfoWidgetDao()
            return widgetDao.findById(desktopDbData.position)
        }
        return null
    }

    override suspend fun onRequest(desktopWidgetId: Int?) {

    }

    /**
     * Looks the row up by desktopWidgetId directly; with no row the string template yields the
     * text "null".
     */
    override fun pattern(desktopWidgetId: Int): String {
        val widgetDao = WidgetRepository.instanceLazy.db.systemInfoWidgetDao()
        return "${widgetDao.findById(desktopWidgetId)?.selectedStyle}"
    }

    /**
     * Renders only when both the desktop record and its system-info row exist; otherwise
     * remoteViews is left as it was.
     */
    override suspend fun onRenderDefault(remoteViews: RemoteViews, desktopWidgetId: Int) {
        val desktopDbData = getDesktopDbData(desktopWidgetId)
        if (desktopDbData != null) {
            val widgetDao = WidgetRepository.instanceLazy.db.systemInfoWidgetDao()
            val systemInfoDbData = widgetDao.findById(desktopDbData.position)
            if (systemInfoDbData != null) {
                render(remoteViews, systemInfoDbData, desktopWidgetId)
            }
        }
    }

    override suspend fun onRenderData(
        remoteViews: RemoteViews,
        dbData: SystemInfoWidgetDbData,
        desktopWidgetId: Int,
    ) {
        render(remoteViews, dbData, desktopWidgetId)
    }

    fun render(
        remoteViews: RemoteViews,
        data: SystemInfoWidgetDbData,
        desktopWidgetId: Int
    ) {
        // Each branch clears systeminfo_container before adding its child, so repeated renders
        // replace views instead of stacking them. A selectedStyle outside 0 to 5 matches no branch
        // and leaves the container untouched, but it still reaches the click setup below.
        when (data.selectedStyle) {
            // Styles 0 and 1 add a fixed layout with no text or size changes.
            0 -> {
                with(remoteViews) {
                    removeAllViews(R.id.systeminfo_container)
                    val batteryView = RemoteViews(
                        context.packageName,
                        R.layout.widget_common_systeminfo_2x2_battery
                    )
                    addView(R.id.systeminfo_container, batteryView)
                }
            }
            1 -> {
                with(remoteViews) {
                    removeAllViews(R.id.systeminfo_container)
                    val storageView = RemoteViews(
                        context.packageName,
                        R.layout.widget_common_systeminfo_2x2_storage
                    )
                    addView(R.id.systeminfo_container, storageView)
                }
            }
            // Styles 2 and 3 share this code and differ only in layout: 2 uses the memory layout
            // and 3 the ram layout.
            2, 3 -> {
                with(remoteViews) {
                    removeAllViews(R.id.systeminfo_container)
                    val layoutId =
                        if (data.selectedStyle == 2) R.layout.widget_common_systeminfo_2x2_memory else R.layout.widget_common_systeminfo_2x2_ram
                    val memoryView = RemoteViews(
                        context.packageName,
                        layoutId
                    )
                    addView(R.id.systeminfo_container, memoryView)
                    //update text size
                    val baseWidth = DimenUtils.dpToPx(context, 155).toFloat()
                    // A size with zero width or height counts as unknown and is replaced by a
                    // square of baseWidth, which makes the ratio exactly 1.
                    val widgetWidth = getWidgetSize(desktopWidgetId).let {
                        if (it.width != 0 && it.height != 0) it else null
                    } ?: Size(
                        baseWidth.toInt(),
                        baseWidth.toInt()
                    )
                    // An Int divided by a Float gives a Float. If baseWidth is 465 px and the
                    // widget is 310 px wide, the ratio is about 0.667, so large text is 8 dip and
                    // small text about 6.67 dip. A 600 px widget gives about 1.29, which is
                    // clamped to 1, so text never grows past 12 and 10 dip.
                    val widthRatio = widgetWidth.width / baseWidth
                    val finalRatio = if (widthRatio > 1) 1f else widthRatio
                    val largeTextSize = 12f * finalRatio
                    memoryView.setTextViewTextSize(
                        R.id.total,
                        TypedValue.COMPLEX_UNIT_DIP,
                        largeTextSize
                    )
                    val smallTextSize = 10f * finalRatio
                    memoryView.setTextViewTextSize(
                        R.id.updateTime,
                        TypedValue.COMPLEX_UNIT_DIP,
                        smallTextSize
                    )
                    memoryView.setTextViewTextSize(
                        R.id.percent,
                        TypedValue.COMPLEX_UNIT_DIP,
                        largeTextSize
                    )
                    memoryView.setTextViewTextSize(
                        R.id.percentDesc,
                        TypedValue.COMPLEX_UNIT_DIP,
                        smallTextSize
                    )
                    memoryView.setTextViewTextSize(
                        R.id.percentCard,
                        TypedValue.COMPLEX_UNIT_DIP,
                        largeTextSize
                    )
                    memoryView.setTextViewTextSize(
                        R.id.available,
                        TypedValue.COMPLEX_UNIT_DIP,
                        largeTextSize
                    )
                    memoryView.setTextViewTextSize(
                        R.id.used,
                        TypedValue.COMPLEX_UNIT_DIP,
                        largeTextSize
                    )
                }
            }
            // Style 4 uses the drive layout and style 5 the server layout. Both show the ip and
            // port from ServerAddressUtils and scale text as styles 2 and 3 do, except that the
            // wifi label uses 8 dip as its base.
            4, 5 -> {
                with(remoteViews) {
                    removeAllViews(R.id.systeminfo_container)
                    val layoutId =
                        if (data.selectedStyle == 4) R.layout.widget_common_systeminfo_2x2_drive_view else R.layout.widget_common_systeminfo_2x2_server_view
                    val storageServerView = RemoteViews(
                        context.packageName,
                        layoutId
                    )
                    addView(R.id.systeminfo_container, storageServerView)
                    //update text
                    storageServerView.setTextViewText(R.id.ip, ServerAddressUtils.getIp(context))
                    storageServerView.setTextViewText(R.id.port, ServerAddressUtils.getPort(context))
                    //update text size
                    val baseWidth = DimenUtils.dpToPx(context, 155).toFloat()
                    val widgetWidth = getWidgetSize(desktopWidgetId).let {
                        if (it.width != 0 && it.height != 0) it else null
                    } ?: Size(
                        baseWidth.toInt(),
                        baseWidth.toInt()
                    )
                    val widthRatio = widgetWidth.width / baseWidth
                    val finalRatio = if (widthRatio > 1) 1f else widthRatio
                    val largeTextSize = 12f * finalRatio
                    storageServerView.setTextViewTextSize(
                        R.id.ip,
                        TypedValue.COMPLEX_UNIT_DIP,
                        largeTextSize
                    )
                    storageServerView.setTextViewTextSize(
                        R.id.port,
                        TypedValue.COMPLEX_UNIT_DIP,
                        largeTextSize
                    )
                    val smallTextSize = 8f * finalRatio
                    storageServerView.setTextViewTextSize(
                        R.id.wifi,
                        TypedValue.COMPLEX_UNIT_DIP,
                        smallTextSize
                    )
                }
            }
        }
        // Built on every render and captured by the click lambda below, whatever the style.
        val bundle = bundleOf(
            "home_main_tab_type" to "home_main_tab_type_system_info",
            "system_info_index" to 0
        )
        // This runs after the style branch, so the click target is set on the final view tree; the
        // click handler gets data.id alongside desktopWidgetId.
        systemInfoRender.render(
            remoteViews,
            null,
            getWidgetSize(desktopWidgetId),
            isMiui(),
            {
                setClickAction(
                    it,
                    android.R.id.background,
                    AgreementActivity::class.java,
                    desktopWidgetId,
                    0,
                    desktopWidgetId,
                    data.id,
                    bundle,
                    false
                )
            },
            false,
            false
        )
    }
}
