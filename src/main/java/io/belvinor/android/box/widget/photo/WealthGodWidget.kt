/*
 * Renders a small widget that shows one of a fixed set of preview images, chosen by a stored style
 * index. queryWidgetData loads the row whose id is the desktop record's position. onRenderContent
 * draws the image for that row's selectedStyle and attaches a tap action that opens the settings
 * screen with the row id. pattern reports the same style as a string.
 */
package io.belvinor.android.box.widget.photo

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import app.widget.data.WealthGodImageDbData
import dimens.dimenPx
import dimens.dp
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.widget8.WidgetRenderData
import app.db.migration.WidgetRepository
import app.widget9.BaseWidget

class WealthGodWidget(context: Context) :
    BaseWidget<WealthGodImageDbData>(
        context,
        Common2x2WidgetProvider::class,
        R.layout.widget_base_2_2,
        "wealth-god-image"
    ) {

    override var cachedData: WealthGodImageDbData? = null

    /**
     * requestCode equals appWidgetId, so each widget instance keeps its own pending intent; dataId
     * carries the row id to the settings screen.
     */
    private fun setAction(views: RemoteViews, appWidgetId: Int, id: Int) {
        views.setClickAction(
            android.R.id.background,
            WealthGodImageSettingActivity::class.java,
            appWidgetId = appWidgetId,
            requestCode = appWidgetId,
            dataId = id
        )
    }

    override suspend fun onRequest(id: Int?) {

    }

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<WealthGodImageDbData>) {
        // With no data, nothing is drawn and no tap action is set. selectedStyle is used directly
        // as an index into previewIds.
        renderData.data?.let { data ->
            render(views, WealthGodImageDbData.previewIds[data.selectedStyle])
            setAction(views, renderData.appWidgetId, data.id)
        }
    }

    override suspend fun queryWidgetData(appWidgetId: Int): WealthGodImageDbData? {
        // The desktop record's position is the row id of the widget's data.
        return getDesktopDbData(appWidgetId)?.let { WidgetRepository.getInstance().db.wealthGodImageDao().findById(it.position) }
    }

    /**
     * Draws the drawable as a 155dp square, center-cropped with the widget corner radius, into
     * iv_app_background.
     */
    suspend fun render(views: RemoteViews, image: Int) {
        val bitmap = loadRoundedBitmap(
            image,
            Size(
                dp(context, 155),
                dp(context, 155)
            ),
            dimenPx(context, R.dimen.widget_radius),
            centerCrop = true
        )
        views.setImageViewBitmap(
            R.id.iv_app_background,
            bitmap
        )
    }

    override fun pattern(appWidgetId: Int): String {
        // If the desktop record or the row is missing, the safe-call chain ends in null, and
        // toString on it yields the string "null".
        return getDesktopDbData(appWidgetId)?.let { WidgetRepository.getInstance().db.wealthGodImageDao().findById(it.position) }?.selectedStyle.toString()
    }

    override fun widgetFamily(): String = "small"

    override fun widgetType(): String = "wealth-god-image"

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        return

    }

    override suspend fun onRenderData(views: RemoteViews,
        data: WealthGodImageDbData,
        appWidgetId: Int
    ) {
        return
    }
}
