/*
 * Defines the medium distance widget on BaseWidget, tied to Common4x2WidgetProvider and its quad
 * layout. It differs from the 2x2 widget only in provider, layout, background factory argument and
 * the family "medium". queryWidgetData gets fresh data from a lazy DistanceSync. onRenderContent
 * passes the payload to a lazy DistanceWidgetRenderer, and pattern reads the theme from the DAO on
 * every call.
 */
package io.belvinor.android.box.widget.distance

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.nearby.DistanceSync
import app.nearby.DistanceWidgetRenderer
import app.widget.alive.WidgetDrawer
import app.widget.dao.DistanceWidgetDaoImpl
import app.widget.data.DistanceWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class CommonDistance4x2Widget(context: Context) :
    BaseWidget<DistanceWidgetDbData>(
        context,
        Common4x2WidgetProvider::class,
        R.layout.widget_layout_nearmi_quad,
        "distance"
    ) {
    /**
     * Created on first access and reused for every later render of this widget instance.
     */
    val distanceWidgetRenderHelper by lazy { DistanceWidgetRenderer() }
    private val distanceRequester by lazy { DistanceSync() }

    /**
     * Created eagerly with this widget, its context and 6, unlike the 5 used by the 2x2 widget.
     */
    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(this, context, 6)

    override fun widgetType(): String = "distance"

    override fun widgetFamily(): String = "medium"

    override fun isSupportWidgetAppearance(): Boolean = true

    override suspend fun queryWidgetData(workId: Int): DistanceWidgetDbData? {
        // A null from refreshDistance passes through the nullable cast unchanged.
        return distanceRequester.refreshDistance(workId) as DistanceWidgetDbData?
    }

    override val cachedData: DistanceWidgetDbData? get() {
        return null
    }

    override suspend fun onRenderData(views: RemoteViews, data: DistanceWidgetDbData, workId: Int) {
    }

    override suspend fun onRenderDefault(views: RemoteViews, workId: Int) {
    }

    override suspend fun onRenderContent(views: RemoteViews, data: WidgetRenderData<DistanceWidgetDbData>) {
        // The renderer gets "medium" and "distance" from widgetFamily and widgetType, so changing
        // either override changes what is drawn.
        distanceWidgetRenderHelper.updateDistanceWidget(
            context = context,
            views = views,
            item = data.setting,
            size = widgetFamily(),
            action = widgetType(),
            appWidgetId = data.widgetId,
        )
    }

    override suspend fun onRequest(workId: Int?) {
    }

    // Theme of the stored distance widget, or "null" when none is stored.
    override fun pattern(workId: Int): String {
        // A missing row makes ?. give null, and toString on that null produces the string, so
        // callers never get a Kotlin null.
        return (WidgetRepository.getInstance().database.distanceWidgetDao() as DistanceWidgetDaoImpl)
            .findById(workId)?.theme.toString()
    }

    /**
     * Each call returns a new instance, not the one held by the matching lazy field.
     */
    companion object {
        /** The initializers of the widget's lazy helpers (the R8-merged WidgetMessageSupplier kinds). */
        @JvmStatic
        fun createDistanceRequester(): DistanceSync = DistanceSync()
        @JvmStatic
        fun createDistanceWidgetRenderHelper(): DistanceWidgetRenderer = DistanceWidgetRenderer()
    }
}
