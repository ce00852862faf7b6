/*
 * Builds a view-model factory for the daily mood settings activity, choosing what it builds by
 * kind. Kind 0 registers a factory for DailyMoodViewModel, created by SettingInitializer bound to
 * the activity. Every other kind registers a factory for WidgetViewModel, created by WidgetActions
 * from the activity's widget data and widget id. Each call builds a new factory.
 */
package app.widget4

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.explore.ui.WidgetActions
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.dailymood.DailyMoodSettingActivity
import app.widget3.WidgetViewModel

class DailyMoodInitializer(val activity: DailyMoodSettingActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any =
        when (this.kind) {
            0 -> {
                val initializerViewModelFactoryBuilder: InitializerViewModelFactoryBuilder =
                    InitializerViewModelFactoryBuilder()
                val settingInitializer: Function1<CreationExtras, DailyMoodViewModel> =
                    SettingInitializer(this.activity, 2) as Function1<CreationExtras, DailyMoodViewModel>
                initializerViewModelFactoryBuilder.addInitializer(
                    clazz = DailyMoodViewModel::class,
                    initializer = settingInitializer,
                )
                initializerViewModelFactoryBuilder.build()
            }
            else -> {
                // The widget data and id are read when the factory is built, not when the view
                // model is created, so later changes on the activity are not seen.
                val moodSettingActivity: DailyMoodSettingActivity = activity
                val itemData: ExploreItemData<*>? = moodSettingActivity.widgetData
                // A null widgetData throws here, so the activity must set it before this kind is
                // invoked.
                val itemData2: ExploreItemData<*> = itemData!!
                val itemData3: Int = moodSettingActivity.widgetId
                val TopicWidgetViewModelFactory: InitializerViewModelFactoryBuilder =
                    InitializerViewModelFactoryBuilder()
                val widgetActions: Function1<CreationExtras, WidgetViewModel> =
                    WidgetActions(itemData2, itemData3, 2) as Function1<CreationExtras, WidgetViewModel>
                TopicWidgetViewModelFactory.addInitializer(
                    clazz = WidgetViewModel::class,
                    initializer = widgetActions,
                )
                TopicWidgetViewModelFactory.build()
            }
        }
}
