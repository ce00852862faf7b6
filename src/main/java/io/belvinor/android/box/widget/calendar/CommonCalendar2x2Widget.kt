/*
 * Renders a small calendar widget by drawing a view into a bitmap and placing it in the widget's
 * RemoteViews. Per-widget style and theme come from calendarWidgetDao: pattern turns them into a
 * "style-theme" key, and queryWidgetData loads the same row. The default, data and request hooks
 * are empty, so all visible content comes from onRenderContent. That method also attaches a click
 * that opens CalendarDetailActivity.
 */
package io.belvinor.android.box.widget.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.common2.DimenUtils
import app.db.migration.WidgetRepository
import app.explore3.AppPrefs
import app.widget.alive.WidgetDrawer
import app.widget.data.CalendarWidgetDbData
import app.widget.util.createCalendarView
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.CalendarDetailActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import java.util.Date

class CommonCalendar2x2Widget(context: Context) :
    BaseWidget<CalendarWidgetDbData>(context,
        Common2x2WidgetProvider::class, io.belvinor.android.box.R.layout.widget_common_2x2_content, "calendar") {

    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(this, context, 3)

    override val cachedData: CalendarWidgetDbData? = null

    override fun pattern(id: Int): String {
        val widgetData = WidgetRepository.instanceLazy.calendarWidgetDao.findById(id)
        // A missing row or fields fall back to 0, so an unknown widget yields "0-0", while style 2
        // with theme 1 gives "2-1".
        return "${widgetData?.style ?: 0}-${widgetData?.theme ?: 0}"
    }

    override fun isSupportWidgetAppearance(): Boolean = true

    override suspend fun queryWidgetData(id: Int): CalendarWidgetDbData? {
        return WidgetRepository.instanceLazy.calendarWidgetDao.findById(id)
    }

    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "calendar"
    }

    override suspend fun onRenderDefault(views: RemoteViews, id: Int) {
        // nothing
    }

    override suspend fun onRenderData(views: RemoteViews, data: CalendarWidgetDbData, id: Int) {
        // nothing
    }

    override suspend fun onRequest(id: Int?) {
    }

    override suspend fun onRenderContent(views: RemoteViews, data: WidgetRenderData<CalendarWidgetDbData>) {
        // Without a stored setting, nothing is drawn and no click is attached.
        val setting = data.setting ?: return

        // 绘制
        // 背景数据画面
        val dataView = createCalendarView(context, Date(), setting.theme, setting.style)
        // The view is forced to exactly 155dp square, whatever it would measure for itself.
        val dataWidth: Int = DimenUtils.dipIntToPxInt(context, 155)
        val dataHeight: Int = DimenUtils.dipIntToPxInt(context, 155)
        dataView.measure(
                View.MeasureSpec.makeMeasureSpec(dataWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dataHeight, View.MeasureSpec.EXACTLY))
        // layout assigns the width and height that createBitmap reads; without it they stay 0, and
        // createBitmap rejects a zero size.
        dataView.layout(0, 0, dataView.measuredWidth, dataView.measuredHeight)
        val dataBitmap = Bitmap.createBitmap(dataView.width, dataView.height, Bitmap.Config.ARGB_8888)
        // RemoteViews can carry only the finished image, so the view is drawn off-screen into the
        // bitmap.
        dataView.draw(Canvas(dataBitmap))

        views.setImageViewBitmap(R.id.content, dataBitmap)

        // The beta preference picks between two hosts for the same calendar page, and both URLs
        // hide the page header.
        val url = if (AppPrefs.isNetworkBetaEnabled()) {
            "https://h5-beta.app.example/calendar?displayHeader=false"
        } else {
            "https://h5.app.example/calendar?displayHeader=false"
        }
        // The bundle holds the chosen url and the web_share, web_tool_bar and web_hybrid flags,
        // passed along with the click on the content image.
        setClickAction(views, R.id.content, CalendarDetailActivity::class.java, 0, 0, data.widgetId, setting.id, bundleOf(
                "url" to url,
                "web_share" to false,
                "web_tool_bar" to false,
                "web_hybrid" to true
        ), false)
    }
}
