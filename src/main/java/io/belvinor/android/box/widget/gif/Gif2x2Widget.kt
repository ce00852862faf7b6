/*
 * Shows a stored item's image files as frames in a small, square widget and sets where a tap
 * leads. Both render paths go to the same onRender, so the String passed to onRenderData is never
 * read. onRender finds the desktop widget row for the app widget id and uses its position as the
 * id of the item to load. It then rebuilds the children of R.id.vf from the item's image paths.
 * Finally it chooses the tap target from the explore config for this widget's type and family.
 */
package io.belvinor.android.box.widget.gif

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import app.ui.helpers2.DialogHelper
import app.explore.actions.ExploreDataHolder as DataFactory
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.AlvaDexSettingActivity
import io.belvinor.android.box.ui.vip.PurchaseVipActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.db.migration.WidgetRepository
import vip.VipManager
import app.widget9.BaseWidget
import app.widget.WidgetUtils
import java.io.File

class Gif2x2Widget(context: Context) : BaseWidget<String>(
    context,
    Common2x2WidgetProvider::class,
    R.layout.common_widget_2x2_gif,
    "gif"
) {
    override var cachedData: String? = null


    override suspend fun onRenderData(
        views: RemoteViews,
        data: String,
        widgetId: Int,
    ) {
        onRender(views, widgetId)
    }

    override suspend fun onRenderDefault(
        views: RemoteViews,
        widgetId: Int,
    ) {
        onRender(views, widgetId)
    }

    override suspend fun onRequest(integer: Int?) { }

    @JvmName("putCachedData") // the property's own setter keeps the JVM name setCachedData
    fun setCachedData(cachedData: String?) {
        this.cachedData = cachedData
    }

    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "gif"
    }

    private suspend fun onRender(views: RemoteViews, widgetId: Int) {
        // The square side is the widget's width, so a widget 150 wide gives Size(150, 150).
        val size = getWidgetSize(widgetId)
        val length = size.width
        val scaledSize = Size(length, length)
        val prefs = WidgetRepository.instanceLazy
        val db = WidgetRepository.getInstance().db

        // With no desktop row for this widget, the position is null, no item is loaded and no
        // frames are added after the clear below.
        val itemPosition = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)?.position
        val item = itemPosition?.let { db.alvaDexDao().loadById(it) }
        // The host reapplies an update to the views it shows: the last update's frames go first.
        views.removeAllViews(R.id.vf)
        item?.imagePaths
            ?.forEach { originPath ->
                val rv = RemoteViews(context.packageName, R.layout.widget_item_downsample)
                // Each path becomes its own child view, and frames are added in the order of
                // imagePaths.
                rv.setImageViewUri(R.id.iv, WidgetUtils.getFileUri(context, File(originPath)))
                views.addView(R.id.vf, rv)
            }

        // The lookup key is the type "gif", the family "small" and an empty third argument.
        val exploreData = DataFactory
            .instance()
            .findItem(
                widgetType(),
                widgetFamily(),
                ""
            )
        val config = exploreData?.config
        // Only an explicit isFreeTrialed of true leads to PurchaseVipActivity; false or a missing
        // config leads to the settings screen.
        val clickActionIntent = if (config?.isFreeTrialed == true) {
            VipManager.getInstance()
            PurchaseVipActivity::class.java
        } else {
            AlvaDexSettingActivity::class.java
        }
        // The widget id serves as both the request code and the appWidgetId, and the item position
        // travels as dataId, which is null when no row was found.
        views.setClickAction(
            android.R.id.background,
            clickActionIntent,
            widgetId,
            appWidgetId = widgetId,
            dataId = itemPosition
        )

    }
}
