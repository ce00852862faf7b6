/*
 * Sets up the settings screen for a countdown or money widget. onCreate reads the widget id and
 * data from the launching intent, with fallbacks, and then composes the settings content. It hands
 * that content both view models and a suspend callback that renders a preview. Both view models
 * are created lazily by the overridden provider factory, on their first access after onCreate has
 * assigned the widget data. The preview picks one of two lazily built widget renderers by widget
 * type and feeds it the appearance model's current combined state.
 */
package io.belvinor.android.box.ui.fish

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.widget.fish.CommonTeldeMexCountdownWidget
import io.belvinor.android.box.widget.fish.CommonTeldeMexMoneyWidget
import app.widget.content.PageType
import app.explore.actions.ExploreDataHolder
import app.widget3.WidgetViewModel
import app.teldemex.TeldeMexViewModel
import app.teldemex.TeldeMexFactory
import app.teldemex.TeldeMexSettingContent
import app.explore3.ImageHelper
import kotlin.Function1 as Callback1

class TeldeMexSettingActivity : BaseActivity() {

    /**
     * Both delegates use the factory defined below and are created on first access, not when the
     * activity is constructed.
     */
    private val dataViewModel: TeldeMexViewModel by viewModels()

    private val workViewModel: WidgetViewModel by viewModels()

    /**
     * Lazy, so each renderer is built only when a preview of its kind is first requested, and at
     * most once per activity.
     */
    private val countdownWidget by lazy {
        CommonTeldeMexCountdownWidget(this)
    }

    private val moneyWidget by lazy {
        CommonTeldeMexMoneyWidget(this)
    }

    /**
     * Stays -1 when the intent carries no "id" extra.
     */
    override var widgetId = -1

    override fun getWidgetInfoProvider(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }

    /**
     * The page's view models: the appearance one is built for the widget kind and id that onCreate
     * reads before the content first asks for it (as CountDownFactory builds it for the countdown page).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = InitializerViewModelFactoryBuilder().apply {
            // The non-null assertion holds once onCreate has run, because its last fallback always
            // produces an item.
            addInitializer(WidgetViewModel::class) { WidgetViewModel(widgetData!!, widgetId) }
            addInitializer(TeldeMexViewModel::class) { TeldeMexViewModel() }
        }.build()

    fun createCallback(): Callback1<Any?, Unit> {
        return TeldeMexFactory(this, 0)
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    // Renders the countdown widget for "fiwoco", otherwise the money widget, with the current state.
    private suspend fun renderPreview() = if (widgetData?.widgetType == "fiwoco") {
        countdownWidget.renderPreview(workViewModel.stateHolder.combinedState.value, Any())
    } else {
        moneyWidget.renderPreview(workViewModel.stateHolder.combinedState.value, Any())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 6)

        widgetId = intent.getIntExtra("id", -1)

        // Fallbacks in order: the parcelable extra, then the factory, then a fixed item named
        // after the app. For example, an intent with only widget_type "x" calls create("x",
        // "small", ""). The fixed item is used only if the factory returns null.
        widgetData = intent.getParcelableExtra("widget_data") ?: ExploreDataHolder.WidgetDataFactory.instance()
            .create(
                intent.getStringExtra("widget_type") ?: "fiwoco",
                intent.getStringExtra("widget_family") ?: "small",
                ""
            ) ?: ExploreItemData<Nothing>(
                "widget",
                getString(R.string.app_name),
                "fiwoco",
                "small"
            )
        // Content is composed only after widgetData is set, so the view models it touches can read
        // it.
        setContent {
            TeldeMexSettingContent(
                dataViewModel, workViewModel, widgetId,
                onRenderPreview = {
                    renderPreview()
                }
            )
        }
    }

}
