/*
 * Draws the medium drink widget into RemoteViews with the same flow as the 2x2 one: render paints
 * the themed background and image only when a drink row is present. It always wires the background
 * to DrinkSettingActivity, and the plus and minus buttons send broadcasts to the provider. Each
 * broadcast carries the appWidgetId, so the receiver can tell which instance was tapped.
 */
package io.belvinor.android.box.widget.drink

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository
import app.explore3.setRemoteViewBackgroundResource
import app.widget.data.DrinkWidgetDbData
import app.widget9.BaseWidget
import zalbenia.buildSignBitmap
import zalbenia.persistZalbeNia
import zalbenia.ZalbeNiaRenderHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.drink.DrinkSettingActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class CommonDrink4x2Widget(context: Context) :
    BaseWidget<DrinkWidgetDbData>(
        context,
        Common4x2WidgetProvider::class,
        2131558482,
        "drink"
    ) {

    /** The drink render helper, created on first use. */
    val renderHelper: ZalbeNiaRenderHelper by lazy {
        createDrinkWidgetRenderHelper()
    }

    companion object {
        /** The renderHelper initializer (widget11 MessageProvider kinds 13 and 14 call it). */
        @JvmStatic
        fun createDrinkWidgetRenderHelper(): ZalbeNiaRenderHelper = ZalbeNiaRenderHelper()
    }

    /**
     * Always null, so data is read through requestCachedData or queryWidgetData.
     */
    override val cachedData: DrinkWidgetDbData? = null


    override suspend fun onRenderData(
        views: RemoteViews,
        data: DrinkWidgetDbData,
        appWidgetId: Int
    ) = render(views, appWidgetId, data)

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) =
        render(views, appWidgetId, null)

    /**
     * The desktop widget row for appWidgetId supplies a position, and that position is used as the
     * drink row id.
     */
    override fun requestCachedData(appWidgetId: Int): DrinkWidgetDbData? {
        val db = WidgetRepository.get().db
        val id = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)?.position
        // A null position yields null with no drink query.
        return id?.let {
            db.drinkWidgetDao().findById(id)
        }
    }

    /** The drink row [widgetId] (a saved widget's widgetDataId), as the my-widget rows draw it. */
    override suspend fun queryWidgetData(widgetId: Int): DrinkWidgetDbData? =
        WidgetRepository.get().db.drinkWidgetDao().findById(widgetId)

    override suspend fun onRequest(wid: Int?) = Unit

    /**
     * If no row is found, the result is the text "null", because the safe call passes null into
     * toString().
     */
    override fun pattern(widgetId: Int): String {
        val pattern = WidgetRepository.get().db.drinkWidgetDao().findById(widgetId)?.selectedStyle.toString()
        return pattern
    }

    suspend fun render(
        views: RemoteViews,
        appWidgetId: Int,
        data: DrinkWidgetDbData?
    ) {
        // With null data, the background and content image are skipped. Only the tap targets are
        // set.
        data?.run {
            persistZalbeNia(this).apply {
                setRemoteViewBackgroundResource(
                    views,
                    android.R.id.background,
                    if (selectedTheme == 0) 2131231124
                    else (2131231116)
                )

                views.setImageViewBitmap(
                    R.id.content, buildSignBitmap(
                        context, this
                    )
                )
            }
        }

        // data?.id is null when rendering the default state.
        setClickAction(
            views,
            android.R.id.background,
            DrinkSettingActivity::class.java,
            appWidgetId,
            0,
            appWidgetId,
            data?.id,
            bundleOf(
                "widget_family" to widgetFamily(),
            ),
        )

        // Plus button: broadcast to the provider to add a drink
        val intent = Intent(context, provider())
        // The provider tells plus from minus by action. Both intents use appWidgetId as request
        // code, so their differing actions keep the two PendingIntents distinct.
        intent.action = "io.belvinor.android.box.widget.drink.ACTION_WIDGET_DRINK_PLUS"
        intent.putExtra("widget_id", appWidgetId)
        // Passing the view id and the broadcast to setOnClickPendingIntent binds the plus button.
        // FLAG_UPDATE_CURRENT refreshes the extra on a matching intent.
        views.setOnClickPendingIntent(
            2131362937, PendingIntent.getBroadcast(
                context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Minus button: broadcast to the provider to remove a drink
        val minusIntent = Intent(context, provider())
        // This action is the only difference from the plus intent. The target provider and the
        // widget_id extra are the same.
        minusIntent.action = "io.belvinor.android.box.widget.drink.ACTION_WIDGET_DRINK_MINUS"
        minusIntent.putExtra("widget_id", appWidgetId)
        views.setOnClickPendingIntent(
            2131362906, PendingIntent.getBroadcast(
                context, appWidgetId, minusIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    override fun widgetType() = "drink"

    /**
     * "medium" is reported by widgetFamily and sent as widget_family in the settings tap's bundle.
     */
    override fun widgetFamily() = "medium"

}
