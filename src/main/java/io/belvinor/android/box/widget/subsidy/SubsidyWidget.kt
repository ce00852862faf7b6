/*
 * Renders a 4x2 subsidy home-screen widget on top of BaseWidget, reading each widget's stored
 * setting from the widget database. All drawing happens in onRenderContent, which fills the
 * RemoteViews in two steps: first the theme-dependent background bitmap, icons and text colors,
 * then the click intents for the containers and four icons. The data, default and request hooks
 * are left empty, so nothing is drawn or fetched outside onRenderContent.
 */
package io.belvinor.android.box.widget.subsidy

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.data.SubsidyWidgetDbData
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pendingintent.schemePendingIntent
import app.explore3.AppPrefs
import app.widget8.ColorCanvasOperation
import app.widget8.WidgetBackgroundDrawer
import app.widget8.WidgetRenderData
import res.getColorInt
import scheme.webPageScheme
import app.widget9.BaseWidget

class SubsidyWidget(
    context: Context
) : BaseWidget<SubsidyWidgetDbData>(context, Common4x2WidgetProvider::class, R.layout.widget_subsidy, "subsidy") {

    /**
     * No cached copy is kept; this value is always null.
     */
    override val cachedData: SubsidyWidgetDbData? = null

    // The stored theme, or "null" when the widget has no setting yet.
    override fun pattern(widgetId: Int) = WidgetRepository.getInstance().database.subsidyWidgetDao().querySync(widgetId)?.theme.toString()

    /**
     * Reads the same per-widget row as pattern, but through the DAO's suspending query rather than
     * the synchronous one.
     */
    override suspend fun queryWidgetData(widgetId: Int) = WidgetRepository.getInstance().database.subsidyWidgetDao().query(widgetId)

    /**
     * Left empty, because onRenderContent does all of the drawing.
     */
    override suspend fun onRenderData(views: RemoteViews, data: SubsidyWidgetDbData, widgetId: Int) = Unit

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) = Unit

    /**
     * No request is made, since the content does not change except for the theme.
     */
    override suspend fun onRequest(widgetId: Int?) = Unit

    override suspend fun onRenderContent(views: RemoteViews, renderContext: WidgetRenderData<SubsidyWidgetDbData>) {
        // These text views are recolored as a group in both theme branches, so a new text view
        // that should follow the theme needs its id added here.
        val textIds = listOf(
                R.id.textview_subsidy_swan_title,
                R.id.textview_subsidy_110_title,
                R.id.textview_subsidy_taoke_title,
                R.id.textview_subsidy_title,
                R.id.textview_subsidy_detail,
        )
        // Only theme 1 gets the light look. Any other value, including a missing setting or a null
        // theme, falls through to the dark look.
        when (renderContext.setting?.theme) {
            1 -> {
                // The light branch gives ColorCanvasOperation the white color resource instead of
                // using the shared background drawer.
                val backgroundDrawer = ColorCanvasOperation(context.getColorInt(R.color.white))
                // The bitmap is loaded on the IO dispatcher, and the RemoteViews are updated after
                // withContext returns to the caller's context.
                val bgBitmap = withContext(Dispatchers.IO) {
                    backgroundDrawer.loadBackgroundBitmap(renderContext)
                }
                views.setImageViewBitmap(R.id.imageview_background, bgBitmap)
                // The light icon and button drawables pair with the light primary text color used
                // below.
                views.setImageViewResource(R.id.imageview_subsidy_defualt_icon, R.drawable.ic_subsidy_icon_light)
                views.setTextColor(R.id.textview_subsidy_name, context.getColorInt(R.color.appwidget_text_primary_light))
                views.setImageViewResource(R.id.imageview_subsidy_button, R.drawable.btn_subsidy_widget_link_light)
                textIds.forEach {
                    views.setTextColor(it, context.getColorInt(R.color.appwidget_text_primary_light))
                }
            }
            else -> {
                // The dark branch uses WidgetBackgroundDrawer, which receives only the context and
                // no color.
                val backgroundDrawer = WidgetBackgroundDrawer(context)
                val bgBitmap = withContext(Dispatchers.IO) {
                    backgroundDrawer.loadBackgroundBitmap(renderContext)
                }
                views.setImageViewBitmap(R.id.imageview_background, bgBitmap)
                views.setImageViewResource(R.id.imageview_subsidy_defualt_icon, R.drawable.ic_subsidy_icon_dark)
                views.setTextColor(R.id.textview_subsidy_name, context.getColorInt(R.color.appwidget_text_primary_dark))
                views.setImageViewResource(R.id.imageview_subsidy_button, R.drawable.btn_subsidy_widget_link_dark)
                textIds.forEach {
                    // The dark branch colors these texts with the dark primary text color, as
                    // used for textview_subsidy_name above.
                    views.setTextColor(it, context.getColorInt(R.color.appwidget_text_primary_dark))
                }
            }
        }

        // The home target is chosen from AppPrefs.isNetworkBetaEnabled each time the widget
        // renders, so changing the flag affects the widget only on its next render.
        val homeIntent = schemePendingIntent(
                context = context,
                widgetId = renderContext.widgetId,
                settingId = renderContext.setting?.id,
                pendingIntentRenderTemplate = webPageScheme(if (AppPrefs.isNetworkBetaEnabled()) {
                    "https://h5-beta.homeapp.example/618-2023/home"
                } else {
                    "https://h5.homeapp.example/618-2023/home"
                }))

        // The same intent is set on both the root and the content containers, so a tap on either
        // one opens the same page.
        views.setOnClickPendingIntent(R.id.linearlayout_root, homeIntent)

        views.setOnClickPendingIntent(R.id.linearlayout_content, homeIntent)

        // Each icon gets its own pending intent carrying the same widget and setting ids. This one
        // passes a raw scheme string that is not wrapped by webPageScheme.
        views.setOnClickPendingIntent(
                R.id.imageview_subsidy_swan,
                schemePendingIntent(
                        context = context,
                        widgetId = renderContext.widgetId,
                        settingId = renderContext.setting?.id,
                        pendingIntentRenderTemplate = "ifbox://page.box/startMiniProgram?url=commercialize/pages/taoke-guide/index?scene=1e3a37c6cb794b3a8038320c1cc9dec5&id=gh_000000000000"
                ))

        // This target is also a raw scheme string, so it is passed as is.
        views.setOnClickPendingIntent(
                R.id.imageview_subsidy_110,
                schemePendingIntent(
                        context = context,
                        widgetId = renderContext.widgetId,
                        settingId = renderContext.setting?.id,
                        pendingIntentRenderTemplate = "ifbox://page.box/otherAppScheme?url=onetravel://router/page/web?url=https%3A%2F%2Fv.didi.cn%2FdpqM1dx%3Fsource_id%3D000000"
                ))

        // This web address is wrapped by webPageScheme, as the home target is.
        views.setOnClickPendingIntent(
                R.id.imageview_subsidy_cinema,
                schemePendingIntent(
                        context = context,
                        widgetId = renderContext.widgetId,
                        settingId = renderContext.setting?.id,
                        pendingIntentRenderTemplate = webPageScheme("https://qz-m.xxpinpin.cn/cinema/?platformId=00000&subPlatformId=000000000&backIndex=true&backIndexType=0")
                ))

        views.setOnClickPendingIntent(
                R.id.imageview_subsidy_jiuxing,
                schemePendingIntent(
                        context =  context,
                        widgetId = renderContext.widgetId,
                        settingId = renderContext.setting?.id,
                        pendingIntentRenderTemplate = webPageScheme("https://ot.jfshou.cn/privilege/aggregateExpressH5/#/expressHome?share_code=0000000000")
                ))
    }

    /**
     * Reported as medium, alongside the 4x2 provider passed to BaseWidget.
     */
    override fun widgetFamily() = "medium"

    /**
     * Same string as the key passed to the BaseWidget constructor.
     */
    override fun widgetType() = "subsidy"

}
