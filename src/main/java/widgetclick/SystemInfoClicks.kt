package widgetclick

import android.content.Context
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.widget.data.NormalWidgetDbData
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import io.belvinor.android.box.main.AgreementActivity

/**
 * The tap of a rendered system info widget (the Christmas system info widgets): as the other system
 * info widgets (CommonSystemInfo2x2Widget, BaseSystemInfoWidget), the background opens
 * AgreementActivity on the system-info tab at index 0, for this widget id and its data row.
 */
fun BaseWidget<*>.bindSystemInfoClicks(views: RemoteViews, context: Context, data: WidgetRenderData<NormalWidgetDbData>) {
    val extras = bundleOf(
        "home_main_tab_type" to "home_main_tab_type_system_info",
        "system_info_index" to 0
    )
    setClickAction(
        views,
        android.R.id.background,
        AgreementActivity::class.java,
        data.widgetId,
        appWidgetId = data.widgetId,
        dataId = data.setting?.id,
        extras = extras,
    )
}

/** The same tap for the Christmas 4x2 system info widget, under the name its render step calls (CharGenerator's helper bag). */
fun app.logging.CharGenerator.Companion.bindClickAction(
    widget: BaseWidget<*>,
    views: RemoteViews,
    context: Context,
    data: WidgetRenderData<NormalWidgetDbData>,
) = widget.bindSystemInfoClicks(views, context, data)
