/*
 * Builds, according to providerType, either a ViewModel factory or a shortcut widget for
 * ShortcutToolSettingActivity, reading the activity's fields at the moment invoke runs. Types 0
 * and 1 need the activity's widgetData to be set first, since the non-null assertion throws
 * otherwise.
 */
package app.shortcut.ui

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.explore.ui.WidgetActions
import app.widget3.WidgetViewModel
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity
import io.belvinor.android.box.widget.shortcut.CommonShortcut2x2ToolWidget
import io.belvinor.android.box.widget.shortcut.CommonShortcut4x2ToolWidget

/**
 * 快捷工具设置 Provider 类
 * 负责为 ShortcutToolSettingActivity 提供各种类型的 ViewModel 工厂和 Widget
 */
class ShortcutSettingProvider(
    private val activity: ShortcutToolSettingActivity,  // 关联的设置页面 Activity
    private val providerType: Int                       // Provider 类型标识符
) : Function0<Any?> {

    /**
     * Each call builds a new object and returns it as Any?, so the caller must cast it to the type
     * that matches providerType.
     */
    override fun invoke(): Any? {
        return when (providerType) {
            // The factory registers WidgetActions as the only initializer, for WidgetViewModel,
            // with widgetData, appWidgetId and the constant 2.
            0 -> {
                // 创建 WidgetViewModel 工厂
                val widgetData = activity.widgetData!!
                val appWidgetId = activity.appWidgetId
                InitializerViewModelFactoryBuilder().apply {
                    addInitializer(WidgetViewModel::class, WidgetActions(widgetData, appWidgetId, 2))
                }.build()
            }
            // The four values are read once, at this call, so later changes in the activity do not
            // reach this factory.
            1 -> {
                // 创建 WidgetViewModelFactory
                val widgetData = activity.widgetData!!
                val appWidgetId = activity.appWidgetId
                val widgetStyle = activity.widgetStyle
                val isEditMode = activity.isEditMode
                WidgetViewModelFactory(widgetData, appWidgetId, widgetStyle, isEditMode)
            }
            // Values 0 to 2 each have a branch; 3, negatives and any other number fall to the 2x2
            // widget. Both widgets take the application context, not the activity.
            2 -> {
                // 创建 4x2 尺寸的工具快捷 Widget
                CommonShortcut4x2ToolWidget(activity.applicationContext)
            }
            else -> {
                // 创建 2x2 尺寸的工具快捷 Widget (默认)
                CommonShortcut2x2ToolWidget(activity.applicationContext)
            }
        }
    }
}
