/*
 * Hosts a Compose settings screen for a drink widget. handleIntent works out the widget data and
 * id from the launching intent and hands them to ExploreItemViewModel, which the
 * DrinkSettingContent UI set in onCreate works from. onNewIntent runs handleIntent again, so a
 * reused activity picks up the new widget. renderWidgetBitmap builds the small or wide drink
 * layout as RemoteViews, inflates it into an off-screen FrameLayout of fixed dp size and draws it
 * into a bitmap.
 */
package io.belvinor.android.box.ui.drink

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import coroutines.CoroutineLauncher
import app.dimen.DimenUtils
import app.drink.ActivityStoreProvider
import app.drink.renderDrink2x2
import app.drink.renderDrink4x2
import app.drink.DrinkSettingContent
import app.drink.DrinkSettingLambda
import app.explore.actions.ExploreDataHolder
import app.explore3.ImageHelper
import app.widget.content.PageType
import app.settings.ActionDispatcher
import zentenix.viewmodel.ExploreItemViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.widget.drink.CommonDrink2x2Widget
import io.belvinor.android.box.widget.drink.CommonDrink4x2Widget

class DrinkSettingActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun fillTrackingData(): Function1<Any?, Any?> = DrinkSettingLambda(this, 0) as Function1<Any?, Any?>

    /**
     * Resolved on first access, which happens in handleIntent during onCreate; the three producers
     * supply the store, factory and creation extras that ViewModelLazy needs.
     */
    val viewModel: ExploreItemViewModel by ViewModelLazy(
        ExploreItemViewModel::class,
        ActivityStoreProvider(this, 0) as () -> ViewModelStore,
        ActionDispatcher(this, 29) as () -> ViewModelProvider.Factory,
        ActivityStoreProvider(this, 1) as () -> CreationExtras
    )

    override fun getWidgetInfoProvider(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    /**
     * Stays -1 until handleIntent reads the "id" extra, and goes back to -1 whenever a handled
     * intent lacks that extra.
     */
    override var widgetId: Int = -1

    /**
     * Any style other than "small", including an unexpected value, takes the 4x2 layout and a
     * 329dp by 155dp canvas, while "small" gives a 155dp square.
     */
    fun renderWidgetBitmap(id: Int, theme: Int, style: String): ImageBitmap {
        // 创建布局
        val framLayout = FrameLayout(this)
        framLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 获取布局view
        val view = if (style == "small") {
            val layout = R.layout.common_drink_2x2_widget
            val rv = RemoteViews(
                applicationContext.packageName,
                layout
            )
            val context = applicationContext
            val widget = CommonDrink2x2Widget(context)
            // The drink render runs as a coroutine on lifecycleScope and this method does not wait
            // for it; the RemoteViews are applied and drawn below within the same call.
            CoroutineLauncher.launch(lifecycleScope) { renderDrink2x2(widget, rv, style, id, theme, this@DrinkSettingActivity) }
            rv
        } else {
            val layout = R.layout.common_drink_4x2_widget
            val rv = RemoteViews(
                applicationContext.packageName,
                layout
            )
            val context = applicationContext
            val widget = CommonDrink4x2Widget(context)
            CoroutineLauncher.launch(lifecycleScope) { renderDrink4x2(widget, rv, style, id, theme, this@DrinkSettingActivity) }
            rv
        }
        // 移出所有旧布局
        framLayout.removeAllViewsInLayout()
        // 为控件设置布局并添加到布局中
        val adapter = view.apply(applicationContext, framLayout)
        framLayout.addView(adapter)
        val width = if (style == "small") {
            DimenUtils.dpToPx(this, 155)
        } else {
            DimenUtils.dpToPx(this, 329)
        }
        val height = DimenUtils.dpToPx(this, 155)
        // EXACTLY specs force the measured size to the converted width and height, so layout and
        // the bitmap use those pixel sizes whatever the content asks for.
        val widthM = View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.EXACTLY
        )
        val heightM = View.MeasureSpec.makeMeasureSpec(
            height,
            View.MeasureSpec.EXACTLY
        )
        framLayout.measure(widthM, heightM)
        framLayout.layout(0, 0, framLayout.measuredWidth, framLayout.measuredHeight)
        // ARGB_8888 keeps transparency at four bytes per pixel, so for example a 600 by 280 pixel
        // render takes 672,000 bytes.
        val bitmap = Bitmap.createBitmap(
            framLayout.width, framLayout.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        framLayout.draw(canvas)
        return bitmap.asImageBitmap()
    }

    /**
     * Falls back in order: a parcelable sent as "widget_data", then the factory's data for the
     * given type (default "drink") and family (default "small"), then a new item built from a
     * default string resource. Data is therefore non-null when it is stored and passed to the view
     * model.
     */
    fun handleIntent(intent: Intent) {
        val style = intent.getStringExtra("widget_family") ?: "small"
        // 用外部传过来的Widget数据初始化
        var data: ExploreItemData<*>? = intent.getParcelableExtra("widget_data")
        if (data == null) {
            // 如果外部数据不存Widget则通过类型查找默认数据
            val type = intent.getStringExtra("widget_type") ?: "drink"
            val family = intent.getStringExtra("widget_family") ?: "small"
            data = ExploreDataHolder.WidgetDataFactory.getInstance().getWidgetData(
                type, family, ""
            )
            if (data == null) {
                // 如果仍不存在便创建默认的Widget数据
                data = ExploreItemData<Nothing>(
                    "widget", getString(R.string.settings_dt_island_dot_default_value),
                    "drink", style
                )
            }
        }
        widgetData = data
        widgetId = intent.getIntExtra("id", -1)
        viewModel.setWidgetData(widgetData!!, widgetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 6)
        // Called before setContent so the view model already holds the widget data when the
        // settings UI first composes.
        handleIntent(intent)
        setContent {
            DrinkSettingContent(this, 1).invoke(currentComposer, 0)
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Reloads widget data and id from the new intent, replacing what the previous intent set.
        handleIntent(newIntent)
    }
}
