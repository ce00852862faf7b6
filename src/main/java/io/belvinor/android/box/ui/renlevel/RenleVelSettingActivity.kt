/*
 * Hosts the settings screen for one widget, defaulting to the drift-bottle type. It reads the
 * widget id and item data from the launching intent, passes them to the settings view model and
 * then shows Compose content. Both view models are built lazily from renleVelId and widgetData, so
 * bindIntentData has to run before either is first used. refreshWidgetPreview renders the preview
 * from the settings view model's current combined state.
 */
package io.belvinor.android.box.ui.renlevel

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.widget.data.RenleVelWidgetDbData
import app.renlevel.BottleViewModel
import app.renlevel.BottleViewModelFactory
import app.renlevel.RenleVelSettingContent
import app.renlevel.WidgetActionLambda
import app.explore.actions.ExploreDataHolder
import app.explore3.ImageHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.widget.renlevel.CommonRenleVelWidget
import app.widget.content.PageType
import app.widget3.WidgetViewModel
import app.widget3.AppearanceModelFactory

class RenleVelSettingActivity : BaseActivity() {

    companion object {

        // Renders the widget preview with a sample bottle that expires in 30 minutes.
        suspend fun refreshWidgetPreview(activity: RenleVelSettingActivity) =
            listOf(
                activity.widget.renderPreview(
                    activity
                        .getSettingViewModel()
                        .combinedState
                        .value,
                    RenleVelWidgetDbData(
                        id = 0,
                        count = 15,
                        maxCount = 24,
                        nextRecoverAt = System.currentTimeMillis() + 30 * 60 * 1000,
                    )
                )
            )
    }

    /**
     * Stays -1 until bindIntentData reads the "id" extra, which also falls back to -1 when it is
     * missing.
     */
    private var renleVelId: Int = -1
    @get:JvmName("settingViewModelDelegate")
    private val settingViewModel by viewModels<WidgetViewModel> { AppearanceModelFactory(widgetData!!, renleVelId) }
    val previewViewModel by viewModels<BottleViewModel> { BottleViewModelFactory(renleVelId, widgetData!!) }
    private val widget by lazy {
        CommonRenleVelWidget(this)
    }

    override fun getWidgetInfoProvider(): PageType {
        return PageType.PAGE_NAME_UNSPECIFIED
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun fillTrackingData(): (Any?) -> Any? {
        return WidgetActionLambda(0)
    }

    fun getSettingViewModel(): WidgetViewModel {
        return settingViewModel
    }

    private fun bindIntentData(intent: Intent) {
        renleVelId = intent.getIntExtra("id", -1)
        // Tries three sources in order. First a parcelable in "widget_data", then a lookup by type
        // and family (defaulting to "drift-bottle" and "small"), then a newly built item named
        // after the drift-bottle widget.
        widgetData =
            intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
                ?: ExploreDataHolder.getInstance().findItem(
                    intent.getStringExtra("widget_type") ?: "drift-bottle",
                    intent.getStringExtra("widget_family") ?: "small",
                    ""
                )
                ?: ExploreItemData<Nothing>(
                    "widget",
                    getString(R.string.widget_name_drift_bottle),
                    "drift-bottle",
                    "small",
                )
        // In onCreate this is the first access to the settings view model, so its factory sees the
        // id and data just read. On a new intent, this call pushes the fresh values into the
        // existing instance.
        getSettingViewModel().updateWidget(renleVelId, widgetData!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 6)
        // Runs before setContent so the view models have valid data before the content reads them.
        intent.run { bindIntentData(this) }
        setContent(content = composableLambdaInstance(1955895192, true, RenleVelSettingContent(this, 1)) as @Composable () -> Unit)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bindIntentData(intent)
    }
}
