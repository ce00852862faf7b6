/*
 * Renders the small sign widget into RemoteViews and sets its tap targets. requestCachedData loads
 * the stored record, and both onRenderData and onRenderDefault go through render. When data is
 * present, render picks a background by style and draws the helper's view into a bitmap. With or
 * without data, it links a tap to the settings screen and another tap to a sign broadcast sent to
 * the provider.
 */
package io.belvinor.android.box.widget.sign

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import app.db.migration.WidgetRepository as AppDbHolder
import dimenutils.DimenUtils
import app.widget.data.ZalbeNiaDbData
import io.belvinor.android.box.ui.sign.SignSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import signhelper.SignWidgetRenderHelper
import app.explore3.ImageUtils
import app.explore3.setRemoteViewBackgroundResource

/**
 * 签到Widget
 */
class CommonSign2x2Widget(context: Context) :
    BaseWidget<ZalbeNiaDbData>(context, Common2x2WidgetProvider::class, R.layout.box_widget_self, "sign") {

    override fun widgetType(): String = "sign"
    override fun widgetFamily(): String = "small"
    override fun pattern(appWidgetId: Int): String {
        // The lookup uses appWidgetId directly. If no row is found, toString on the null result
        // returns the string "null".
        val widget = AppDbHolder.getInstance().appDb.zalbeNiaDao().loadZalbeNia(appWidgetId)
        return widget?.selectedStyle.toString()
    }

    /**
     * Fetches nothing here, because this widget's data is read from the database in
     * requestCachedData.
     */
    override suspend fun onRequest(appWidgetId: Int?) {
    }

    override var cachedData: ZalbeNiaDbData? = null
    private val zalbeNiaRenderHelper: SignWidgetRenderHelper = SignWidgetRenderHelper()
    override suspend fun onRenderData(views: RemoteViews, dbData: ZalbeNiaDbData, appWidgetId: Int) {
        render(views, appWidgetId, dbData)
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        // Passing null skips the background and bitmap steps, so only the click targets get set.
        render(views, appWidgetId, null)
    }

    suspend fun render(views: RemoteViews, appWidgetId: Int, data: ZalbeNiaDbData?) {
        if (data != null) {
            // A selectedStyle of 0 picks the first background resource, and any other value picks
            // the second.
            val renderData = zalbeNiaRenderHelper.prepareData(data)
            views.setRemoteViewBackgroundResource(
                android.R.id.background,
                if (renderData.selectedStyle == 0) 2131231124
                else 2131231116
            )
            // The view is captured at 155 by 155 dp, converted to pixels for the screen density.
            // For example, that is 465 px on a 3x screen.
            val bitmapView =
                zalbeNiaRenderHelper.render(context, renderData)
            views.setImageViewBitmap(
                R.id.content, ImageUtils.captureView(
                    bitmapView, DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            )
        }
        // This runs even without data, so an empty widget still opens settings. In that case
        // data?.id passes null.
        setClickAction(
            views,
            android.R.id.background,
            SignSettingActivity::class.java,
            appWidgetId,
            0,
            appWidgetId,
            data?.id,
            bundleOf(
                "widget_family" to widgetFamily()
            ),
            false
        )
        // Tapping the sign button sends a broadcast to the provider
        val statementWidget = Intent(
            context,
            provider()
        ).apply {
            action = "io.belvinor.android.box.widget.sign.ACTION_WIDGET_SIGN"
            putExtra("widget_id", appWidgetId)
        }
        // Using appWidgetId as the request code keeps one PendingIntent per widget.
        // FLAG_UPDATE_CURRENT refreshes its widget_id extra.
        val checkIn = PendingIntent.getBroadcast(
            context,
            appWidgetId,
            statementWidget,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The sign broadcast is bound to rootWidget, while the settings action is bound to the
        // background view.
        views.setOnClickPendingIntent(R.id.rootWidget, checkIn)
    }

    override fun requestCachedData(appWidgetId: Int): ZalbeNiaDbData? {
        val db = AppDbHolder.getInstance().appDb
        // The desktop widget row maps appWidgetId to a position, and that position is used as the
        // key for loadZalbeNia. If there is no row, the method returns null.
        val position = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)?.position
        return if (position != null) db
            .zalbeNiaDao()
            .loadZalbeNia(position)
        else
            null
    }
}
