/*
 * Hosts the Compose screen that sets up a countdown widget and renders its previews. onCreate
 * reads the launching intent into itemId and widgetData before setting content, and onNewIntent
 * reads it again so those fields follow the latest intent. Both view models come from the
 * overridden factory. The event picker's result updates the day model's ids, and renderPreviews
 * turns those ids and the appearance state into bitmaps.
 */
package io.belvinor.android.box.ui.countdown

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import countdown.ui.CountDownFactory
import app.widget3.WidgetViewModel
import app.db.migration.WidgetRepository
import app.bluetooth.ui2.PendingInputResultContract
import countdown.ui.CountDownDayContent
import countdown.ui.CountDownViewConfigurer
import app.explore.actions.ExploreDataHolder
import app.explore3.setTransparentBars
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.standby.StandbyId
import io.belvinor.android.box.widget.countdown.CommonMultipleCountDownDayWidget
import io.belvinor.android.box.widget.countdown.CommonSingleCountDownDayWidget
import app.widget.content.PageType
import app.widget.countdown.WidgetConfigViewModel
import app.widget.data.CountDownWidgetDbData

class CountDownDayActivity : BaseActivity() {

    /**
     * Stays -1 when the intent carries no "id" extra.
     */
    var itemId: Int = -1

    val dayViewModel by viewModels<WidgetConfigViewModel>()
    val widgetViewModel by viewModels<WidgetViewModel>()

    /**
     * Both view models take the page's widget id and item: the day model comes from
     * CountDownFactory 0, the appearance model from CountDownFactory 1, once readIntent has run.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Only WidgetConfigViewModel maps to 0. WidgetViewModel, and any other requested
                // class, maps to 1.
                val kind = if (modelClass == WidgetConfigViewModel::class.java) 0 else 1
                // A new CountDownFactory is built on every create call, and its result is cast to
                // a factory that creates the instance.
                return (CountDownFactory(this@CountDownDayActivity, kind).invoke() as ViewModelProvider.Factory).create(modelClass, extras)
            }
        }

    // The day screen (CountDownDayContent 0) reads the appearance view model under this name.
    fun getSelectionViewModel(): WidgetViewModel = widgetViewModel

    /**
     * Built lazily from the application context, so neither widget exists until a preview first
     * asks for it.
     */
    val multipleWidget by lazy { CommonMultipleCountDownDayWidget(applicationContext) }
    val singleWidget by lazy { CommonSingleCountDownDayWidget(applicationContext) }

    override fun isLanguageSettingActivity(): Boolean = true

    override fun getWidgetInfoProvider(): PageType =
        PageType.COMMON_WIDGET_EDIT

    override fun fillTrackingData() = CountDownViewConfigurer(this, 0)

    /**
     * The event picker hands back the selected event ids; a cancelled pick (null) keeps the
     * current ones.
     */
    val resultLauncher = registerForActivityResult(PendingInputResultContract(this)) {
        (it as IntArray?)?.let { ids -> dayViewModel.updateIds(ids) }
    }

    fun readIntent(intent: Intent) {
        itemId = intent.getIntExtra("id", -1)
        // Without a "widget_data" parcel a default item is generated. It falls back to type
        // "countdown" and family "medium" when those extras are also absent.
        widgetData = intent.getParcelableExtra<ExploreItemData<*>>("widget_data") ?: ExploreDataHolder.getInstance().generate(
            intent.getStringExtra("widget_type") ?: "countdown",
            intent.getStringExtra("widget_family") ?: "medium",
            ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentBars(6)
        // Must run before setContent so the screen's first composition sees the intent's item and
        // widget data.
        readIntent(intent)
        setContent { CountDownDayContent(this, 1).invoke(currentComposer, 0) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Content is not set again here. Only itemId and widgetData change.
        readIntent(intent)
    }

    companion object {

        // One preview for standby, otherwise three previews for the current widget size.
        suspend fun CountDownDayActivity.renderPreviews(): List<ImageBitmap> {
            // Makes sure the holder class is initialized.
            WidgetRepository.instanceLazy
            // Reads the ids as they are at call time, so later picker results do not change this
            // call's previews.
            val ids = dayViewModel.idsFlow.value
            // Ids with no stored event drop out, so the previews carry only the ids the DAO finds.
            val events = WidgetRepository.getInstance().database.countDownEventDao().findByIds(ids).map {
                it.id
            }
            // With a standby id, one preview is made with theme 1. Otherwise three are made with
            // themes 0, 1 and 2, drawn by the multiple widget for a medium item and by the single
            // widget for any other size.
            return IntentCompat.getParcelableExtra(intent, "standby_id_data", StandbyId::class.java)?.let {
                listOf(singleWidget.renderPreview(widgetViewModel.combinedState.value, CountDownWidgetDbData(id = 0, data = events, theme = 1)))
            } ?: if (dayViewModel.widgetData.isMediumWidget()) {
                List(3) {
                    multipleWidget.renderPreview(widgetViewModel.combinedState.value, CountDownWidgetDbData(id = 0, data = events, theme = it))
                }
            } else {
                List(3) {
                    singleWidget.renderPreview(widgetViewModel.combinedState.value, CountDownWidgetDbData(id = 0, data = events, theme = it))
                }
            }
        }
    }
}
