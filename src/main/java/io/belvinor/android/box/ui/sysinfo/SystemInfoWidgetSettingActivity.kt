/*
 * Runs the editing screen for a system-info widget. onCreate fills widgetData from the intent, or
 * with a default "systemInfo" small item, and reads the id, which is handed to the view model
 * before the Compose content is set. onNewIntent refreshes only the id and the view model;
 * widgetData keeps its first value. The preview renderer calls updateWidgetPreview, which always
 * inflates the 2x2 layout and replaces the container's contents. setupWindowDefaults fixes the
 * status bar to a light grey with dark icons.
 */
package io.belvinor.android.box.ui.sysinfo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RemoteViews

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer

import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.widget.systeminfo.CommonSystemInfo2x2Widget

import app.widget.content.PageType

import preview.PreviewContent

import statusbar.StatusBarHelper

import sysinfo.widget.SystemInfoWidgetContent
import sysinfo.widget.WidgetPreviewRenderer

import app.widget.data.SystemInfoWidgetDbData

import app.status2.WidgetSelectionViewModel

class SystemInfoWidgetSettingActivity : BaseActivity() {

    override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

    fun getPreviewScope(): PreviewContent = PreviewContent { WidgetPreviewRenderer(this@SystemInfoWidgetSettingActivity) }

    /**
     * Built on first access from this activity, not at construction.
     */
    val stateHolder by lazy { SettingNavigator.buildSettingHolder(this) }
    /**
     * Starts at -1 until onCreate reads the intent.
     */
    override var widgetId: Int = -1


    val viewModel by viewModels<WidgetSelectionViewModel>()

    /**
     * The preview always uses the 2x2 layout whatever the family. The second argument is the style
     * to preview (WidgetPreviewRenderer passes each index, the page the selected one); rendering
     * passes a fixed 0 as the last argument.
     */
    fun updateWidgetPreview(container: FrameLayout, appWidgetId: Int) {
        val views = RemoteViews(applicationContext.packageName, R.layout.layout_widget_system_info_2)
        CommonSystemInfo2x2Widget(applicationContext).render(views,
            SystemInfoWidgetDbData(selectedStyle = appWidgetId), 0)
        // Removes the previous preview first, so each call leaves exactly one rendered child.
        container.removeAllViewsInLayout()
        container.addView(views.apply(applicationContext, container))
    }

    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#f2f2f2"))
        // Asks for dark status bar icons, which suits the light grey colour set above.
        StatusBarHelper.setLightStatusBar(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetData = intent.getParcelableExtra("widget_data")
            ?: (ExploreItemData<Nothing>(
                "widget",
                "systemInfo",
                "systemInfo",
                "small"
            ))
        widgetId = intent.getIntExtra("id", -1)
        // The view model learns the id before the content that reads it is composed.
        viewModel.update(widgetId)
        setContent {
            SystemInfoWidgetContent(this@SystemInfoWidgetSettingActivity).invoke(currentComposer, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing id again becomes -1 and is passed straight on to the view model.
        widgetId = intent.getIntExtra("id", -1)
        viewModel.update(widgetId)
    }

    override fun isLanguageSettingActivity(): Boolean = true

}
