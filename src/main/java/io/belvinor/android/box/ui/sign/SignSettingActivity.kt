/*
 * Runs the editing screen for a sign widget. loadWidgetData runs on create and on every new
 * intent: it reads the widget item and id from the intent, stores them in widgetData and widgetId,
 * and passes both to the view model before any Compose content is built. The preview composable
 * wraps a FrameLayout whose update callback calls updateWidgetPreview. That method picks a small
 * or wide RemoteViews layout, starts a coroutine that draws the widget into it, and swaps the
 * container's children for the applied views.
 */
package io.belvinor.android.box.ui.sign

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RemoteViews

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.widget.sign.CommonSign2x2Widget
import io.belvinor.android.box.widget.sign.CommonSign4x2Widget

import app.widget5.RenleVelSettingViewModel
import app.zentenix.ActivityFinisher
import androidx.lifecycle.ViewModelProvider

import app.explore.actions.ExploreDataHolder

import app.widget.content.PageType

import preview.PreviewContent

import sign.compose.ZalbeNiaRefresh
import sign.compose.WidgetRenderer
import sign.compose.SignSettingOnCreateLambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.internal.composableLambdaInstance

import app.explore3.ImageHelper

class SignSettingActivity : BaseActivity() {

    // The factory (ActivityFinisher's default branch) builds the view model from this screen's
    // widget data, id and default title.
    val viewModel by viewModels<RenleVelSettingViewModel>(factoryProducer = ActivityFinisher(this, 29) as () -> ViewModelProvider.Factory)

    override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

    fun getPreviewScope(): PreviewContent = PreviewContent { SignSettingPreviewContent(this@SignSettingActivity) }

    override fun isLanguageSettingActivity(): Boolean = true

    fun loadWidgetData(intent: Intent) {
        // Defaults to "small" and is read only by the final fallback; the holder lookup below
        // applies its own "small" default to the same extra.
        val widgetFamily = intent.getStringExtra("widget_family") ?: "small"
        // Without passed data, the holder's item is used, else a default sign widget
        val widgetData = intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
            ?: (ExploreDataHolder.WidgetDataFactory.getHolder()
                .create(
                    intent.getStringExtra("widget_type") ?: "sign",
                    intent.getStringExtra("widget_family") ?: "small",
                    ""
                )
                ?: ExploreItemData<Nothing>("widget", getString(R.string.name_widget_sign), "sign", widgetFamily))
        this.widgetData = widgetData
        // A missing id becomes -1.
        widgetId = intent.getIntExtra("id", -1)
        // The view model receives the same item and id just stored on the activity, so both stay
        // in step.
        viewModel.updateWidgetData(widgetData, widgetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 6)
        // Must run before setContent, so the first preview already sees widgetData and widgetId.
        loadWidgetData(intent)
        setContent(content = composableLambdaInstance(285957838, true, SignSettingOnCreateLambda(this, 1)) as @Composable () -> Unit)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed explicitly; getIntent() still returns the one the activity
        // started with, because setIntent is never called.
        loadWidgetData(intent)
    }

    fun updateWidgetPreview(layout: FrameLayout, appWidgetId: Int) {
        // Any family other than "small", including a null widgetData, takes the 4x2 branch.
        val views: RemoteViews = if (widgetData?.widgetFamily == "small") {
            RemoteViews(applicationContext.packageName, R.layout.layout_widget_sign_3)
                .also {
                    val widget = CommonSign2x2Widget(applicationContext)
                    // lifecycleScope dispatches on Dispatchers.Main.immediate, so the renderer
                    // starts at once on the main thread and runs until its first suspension before
                    // the views are applied below.
                    lifecycleScope.launch {
                        WidgetRenderer(widget, it, appWidgetId, this@SignSettingActivity)()
                    }
                }
        } else {
            RemoteViews(applicationContext.packageName, R.layout.layout_widget_sign_4_2)
                .also {
                    val widget = CommonSign4x2Widget(applicationContext)
                    lifecycleScope.launch(block = ZalbeNiaRefresh(widget, it, appWidgetId, this@SignSettingActivity, null) as suspend CoroutineScope.() -> Unit)
                }
        }
        // Clears the previous preview, so repeated update callbacks replace the child instead of
        // stacking copies.
        layout.removeAllViewsInLayout()
        layout.addView(views.apply(applicationContext, layout))
    }
}

/**
 * The sign widget's preview for [activity]'s widget, drawn by the activity's own
 * updateWidgetPreview into a view container (getPreviewScope hands it over).
 */
@Composable
fun SignSettingPreviewContent(activity: SignSettingActivity) {
    AndroidView(
        factory = { FrameLayout(it) },
        update = { activity.updateWidgetPreview(it, activity.widgetId) },
    )
}
