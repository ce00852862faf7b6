/*
 * Edit screen for a wealth-god-image widget that reads its widget data and widget id from the
 * intent, then pushes them into WidgetSelectionViewModel before setting the Compose content. The
 * entry's pattern picks a start value for widgetIdFlow, and viewModel.update carries the id.
 * onNewIntent repeats only the id step, so the widget data and style stay as they were first
 * chosen.
 */
package io.belvinor.android.box.ui.photo

import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import statusbar.StatusBarHelper
import app.widget.edit.WealthGodImageSettingContent
import app.widget.edit.WidgetSelectionViewModel
import app.widget.content.PageType
import app.explore.actions.ExploreDataHolder

class WealthGodImageSettingActivity : BaseActivity() {
    val viewModel by viewModels<WidgetSelectionViewModel>()
    /**
     * -1 stands for no id, and tracking reports "-1" until the intent's extra is read.
     */
    override var widgetId: Int = -1

    override fun getWidgetInfoProvider(): PageType? {
        return PageType.COMMON_WIDGET_EDIT
    }

    /**
     * widgetId is read when the builder runs, so tracking sends the latest id, including one set
     * by onNewIntent. Either cast throws if another type is passed in.
     */
    override fun fillTrackingData(): (Any?) -> Any? {
        // The extras go to the content info's map (ContentInfo is the one event part with one).
        return {
            (it as EventReporter).contentBuilder = { c -> (c as ConfigSetter).putExtra("id", widgetId.toString()) }
        }
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#f2f2f2"))
        StatusBarHelper.setLightStatusBar(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data falls back from the intent parcelable to the factory's small wealth-god-image
        // item, and then to a newly built small item.
        widgetData = intent.getParcelableExtra<ExploreItemData<*>>("widget_data") ?:
            ExploreDataHolder.WidgetDataFactory.getInstance().findItem("wealth-god-image", "small", "")
            ?: ExploreItemData<Nothing>("widget", "wealth-god-image", "wealth-god-image", "small")
        widgetId = intent.getIntExtra("id", -1)

        // A pattern other than STYLE_1 or STYLE_2, or a null entry, leaves widgetIdFlow as it was.
        when ((widgetData!!.entry as ExploreItemDefaultEntry?)?.pattern) {
            "STYLE_1" -> {
                viewModel.widgetIdFlow.value = 0
            }
            "STYLE_2" -> {
                viewModel.widgetIdFlow.value = 1
            }
        }
        viewModel.update(widgetId)
        setContent {
            WealthGodImageSettingContent(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        widgetId = intent.getIntExtra("id", -1)
        viewModel.update(widgetId)
    }
}
