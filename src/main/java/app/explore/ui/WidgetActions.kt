package app.explore.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.viewbinding.IconTitleBinding
import app.widget11.BatteryWidgetReceiver
import app.widget3.WidgetViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.genshin.GenshinAccountSelector
import io.belvinor.android.box.widget.cooling.ElectricFanSysInfo2x2Widget

/**
 * Two captured values and a kind: 2 builds the WidgetViewModel of a setting page (item data and
 * widget id), 3 selects a row of the Genshin account selector, 4 redraws the system-info fan
 * widgets after a battery change.
 */
class WidgetActions(val first: Any?, val second: Any?, val kind: Int) : Function1<Any?, Any?> {

    var batteryPercent: Int = 0

    constructor(receiver: BatteryWidgetReceiver, context: Context, batteryPercent: Int) : this(receiver as Any?, context as Any?, 4) {
        this.batteryPercent = batteryPercent
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Initializer of the view model factory; arg is the CreationExtras.
            2 -> WidgetViewModel(
                WidgetRepository.getInstance().database.widgetAppearanceDao(),
                first as ExploreItemData<*>,
                second as Int
            )
            3 -> {
                val selector = first as GenshinAccountSelector
                val index = second as Int
                selector.selectedIndex = index
                // Only the picked row shows the checked icon.
                val container = selector.findViewById<LinearLayout>(2131362752)!!
                for (i in 0 until container.childCount) {
                    IconTitleBinding.bind(container.getChildAt(i)).iconImage
                        .setImageResource(if (i == index) 2131231597 else 2131231598)
                }
                Unit
            }
            else -> {
                // arg holds the ids of the placed fan widgets; each gets freshly rendered views.
                val context = second as Context
                val manager = AppWidgetManager.getInstance(context)
                val widget = ElectricFanSysInfo2x2Widget(context)
                for (appWidgetId in arg as List<Int>) {
                    val views = RemoteViews(context.packageName, R.layout.ui_widget_electric_fan_sys_info_w2_h2)
                    with(widget) { views.onRender(appWidgetId) }
                    manager.partiallyUpdateAppWidget(appWidgetId, views)
                }
                Unit
            }
        }
    }
}
