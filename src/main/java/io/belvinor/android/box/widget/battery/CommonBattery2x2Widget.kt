/*
 * Draws a 2x2 battery home-screen widget. It inflates one of several offscreen layouts, chosen by
 * the stored style, and fills it with the current battery level and charging state. It then
 * captures that view as a bitmap and places the bitmap into the RemoteViews. All drawing happens
 * in onRenderContent, while onRequest, onRenderDefault and onRenderData do nothing. Per-widget
 * settings come from the battery DAO, and the same DAO lookup also drives queryWidgetData,
 * usedVipFeatures and pattern. Per-level icons and colors come from a ThemeResourceTable that is
 * created once and shared by every render.
 */
package io.belvinor.android.box.widget.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import app.sentry.AppContextHolder
import app.viewbinding.DialogLayoutBinding
import app.viewbinding.SwitchableRootBinding
import app.widget.dao.BatteryWidgetDaoImpl
import app.db.migration.WidgetRepository
import app.theme.colors.ThemeResourceTable
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import app.widget.alive.WidgetDrawer
import app.explore3.ImageUtils
import app.explore3.WidgetConstants
import app.explore3.ImageHelper
import app.widget.data.BatteryWidgetDbData
import io.belvinor.android.box.ui.setting.WidgetSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import dimens.DimenUtils

// The battery layout's views in the shared binding's slots (layout type 1).
private val DialogLayoutBinding.ivCharing get() = iconView
/**
 * The cast throws ClassCastException if the binding's detailView is not an ImageView in the layout
 * being inflated.
 */
private val DialogLayoutBinding.divider get() = detailView as ImageView
private val DialogLayoutBinding.layProgress get() = contentView

/**
 * Registers with Common2x2WidgetProvider and the base layout common_widget_battery_2x2 under the
 * type key "battery", which widgetType also returns.
 */
class CommonBattery2x2Widget(
    context: Context,
) : BaseWidget<BatteryWidgetDbData>(
    context,
    Common2x2WidgetProvider::class,
    R.layout.common_widget_battery_2x2,
    "battery"
) {

    /**
     * Always null here, so this class holds no cached settings of its own.
     */
    override val cachedData: BatteryWidgetDbData? = null

    /**
     * Created on first use and reused afterwards. Its iconIds and gradientColors are indexed by
     * level / 10, and its paletteColors and uniformColors are indexed by the 0..4 buckets computed
     * in styles 1 and 2.
     */
    val renderHelper: ThemeResourceTable by lazy { ThemeResourceTable() }

    override val defaultBackgroundBitmapFactory: BackgroundFactory =
        WidgetDrawer(context, this, 2)

    override fun isSupportWidgetAppearance(): Boolean = true

    override suspend fun onRequest(
        integer: Int?,
    ) {
        // no-op
    }

    /**
     * Picks a layout from data.style, fills it in, renders it offscreen to a 155dp square bitmap,
     * and attaches a click action that opens WidgetSettingActivity for this widget.
     */
    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<BatteryWidgetDbData>,
    ) {
        // With no stored setting the method returns before touching views, so the widget keeps
        // whatever it showed before.
        val setting = renderData.setting ?: return
        val data = setting as BatteryWidgetDbData
        val context = context
        // Styles 0 to 7 each build their own view tree. Any other value falls to a blank
        // DialogLayoutBinding, which is still captured and shown.
        val binding: ViewBinding = when(data.style) {
            0 -> {
            val binding = DialogLayoutBinding.inflate(LayoutInflater.from(context))
            val layProgress = binding.layProgress
            val title = binding.titleText
            val subtitle = binding.subtitleText
            // The font is loaded from assets on every render and set on the paint of both title
            // and subtitle.
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/jxzk.ttf")
            subtitle.paint.typeface = typeface
            title.paint.typeface = typeface
            val fillValue = WidgetConstants.getBatteryLevel()
            // Integer division maps the percentage to an index, for example 57 gives 5 and 100
            // gives 10. iconIds and gradientColors must therefore hold entries 0 through 10.
            val level = fillValue / 10

            binding.divider.setImageResource(renderHelper.iconIds[level] as Int)
            // The bar width scales a 79dp track by the percentage in float math. For example, 50%
            // at 2x density is 0.5 * 158px = 79px. Integer division would truncate anything below
            // 100% to zero.
            val w =
                (fillValue / 100f *
                    DimenUtils.dp2px(
                        context,
                        79
                    )).toInt()
            val layoutParams = layProgress.layoutParams
            layoutParams.width = w
            // The params are assigned back so the view takes the new width. Changing the width
            // field alone would not update the view.
            layProgress.layoutParams = layoutParams
            val color = renderHelper.gradientColors[level] as Int
            // The bar background is a solid rounded shape with corner radius 3 in the same
            // per-level color that the title uses.
            val background =
                ImageHelper.createSolidRoundedDrawable(
                    3f,
                    color
                )
            layProgress.background = background

            // Theme 0 selects the dark-theme subtitle color, and every other theme value uses the
            // regular battery text color.
            if (data.selectedTheme == 0) {
                subtitle.setTextColor(context.getColor(R.color.common_widget_battery_dark_text_light))
            } else {
                subtitle.setTextColor(context.getColor(R.color.common_widget_battery_text))
            }
            // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
            // battery intent without subscribing. FULL counts as charging. A missing intent leaves
            // status null, and any thrown error is caught; both yield false.
            val isCharging = try {
                val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val batteryStatus = AppContextHolder.context.registerReceiver(null, ifilter)
                val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            } catch (e: Throwable) {
                false
            }
            val batteryLayout = binding.ivCharing
            // GONE rather than INVISIBLE, so the hidden charging icon takes no space in the
            // layout.
            batteryLayout.visibility = if (isCharging) View.VISIBLE else View.GONE

            if (isCharging) {
                subtitle.text = context.getString(R.string.common_widget_battery_charging)
            } else {
                subtitle.text = context.getString(R.string.common_widget_battery_level_text)
            }
            title.setTextColor(color)
            title.text = "$fillValue%"

            binding
        }
        1 -> {
            val layoutId = R.layout.common_widget_battery_style_water
            // Styles 1 to 7 build their bindings by hand. Each looks up R.id.text and throws a
            // NullPointerException naming the resource if the layout lacks it.
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
            if (textView == null) {
                val missingId = inflate.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = SwitchableRootBinding(inflate as ConstraintLayout, textView, 0)
            val fillValue = WidgetConstants.getBatteryLevel()
            val isCharging = try {
                val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val batteryStatus = AppContextHolder.context.registerReceiver(null, ifilter)
                val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            } catch (e: Throwable) {
                false
            }
            // Buckets the percentage: 0 to 30 gives 0, 31 to 60 gives 1, 61 to 80 gives 2, and 81
            // to 100 gives 3. Anything outside 0 to 100, such as -1, gives 4. For example, 45
            // lands in bucket 1.
            val level = if (fillValue in 0..30) {
                0
            } else if (fillValue in 31..60) {
                1
            } else if (fillValue in 61..80) {
                2
            } else if (fillValue in 81..100) {
                3
            } else {
                4
            }
            // Charging forces bucket 4, so a charging battery and an out-of-range reading share
            // the same color. paletteColors therefore needs five entries.
            val finalLevel = if (isCharging) {
                4
            } else {
                level
            }
            textView.setTextColor(renderHelper.paletteColors[finalLevel] as Int)
            textView.text = "$fillValue%"

            binding
        }
        2 -> {
            val layoutId = R.layout.common_widget_battery_style_rabbit
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
            if (textView == null) {
                val missingId = inflate.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = SwitchableRootBinding(inflate as ConstraintLayout, textView, 1)

            val fillValue = WidgetConstants.getBatteryLevel()
            val isCharging = try {
                val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val batteryStatus = AppContextHolder.context.registerReceiver(null, ifilter)
                val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            } catch (e: Throwable) {
                false
            }
            val level = if (fillValue in 0..30) {
                0
            } else if (fillValue in 31..60) {
                1
            } else if (fillValue in 61..80) {
                2
            } else if (fillValue in 81..100) {
                3
            } else {
                4
            }
            val finalLevel = if (isCharging) {
                4
            } else {
                level
            }
            // Same bucketing as style 1, but the color comes from uniformColors, which also needs
            // five entries.
            textView.setTextColor(renderHelper.uniformColors[finalLevel] as Int)
            textView.text = "$fillValue%"

            binding
        }
        3 -> {
            val layoutId = R.layout.common_widget_battery_style_sponge
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
            if (textView == null) {
                val missingId = inflate.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = SwitchableRootBinding(inflate as ConstraintLayout, textView, 2)

            val fillValue = WidgetConstants.getBatteryLevel()
            // The sponge style sets only the text, with a percent sign, and leaves the layout's
            // own text color.
            textView.text = "$fillValue%"

            binding
        }
        4 -> {
            val layoutId = R.layout.common_widget_battery_style_star
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
            if (textView == null) {
                val missingId = inflate.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = SwitchableRootBinding(inflate as ConstraintLayout, textView, 3)

            val fillValue = WidgetConstants.getBatteryLevel()
            // Styles 4 to 7 show the bare number without a percent sign.
            textView.text = fillValue.toString()

            binding
        }
        5 -> {
            val layoutId = R.layout.common_widget_battery_style_neon
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
            if (textView == null) {
                val missingId = inflate.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The neon, radiation and fire layouts must also contain R.id.info, otherwise
            // inflation of this style throws just like a missing R.id.text.
            val infoView = ViewBindings.findChildViewById<TextView>(inflate, R.id.info)
            if (infoView == null) {
                val missingId = inflate.resources.getResourceName(R.id.info)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = SwitchableRootBinding(inflate as ConstraintLayout, textView, 4)

            val fillValue = WidgetConstants.getBatteryLevel()
            textView.text = fillValue.toString()

            binding
        }
        6 -> {
            val layoutId = R.layout.common_widget_battery_style_radiation
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
            if (textView == null) {
                val missingId = inflate.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val infoView = ViewBindings.findChildViewById<TextView>(inflate, R.id.info)
            if (infoView == null) {
                val missingId = inflate.resources.getResourceName(R.id.info)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = SwitchableRootBinding(inflate as ConstraintLayout, textView, 5)

            val fillValue = WidgetConstants.getBatteryLevel()
            textView.text = fillValue.toString()

            binding
        }
        7 -> {
            val layoutId = R.layout.common_widget_battery_style_fire
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
            if (textView == null) {
                val missingId = inflate.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val infoView = ViewBindings.findChildViewById<TextView>(inflate, R.id.info)
            if (infoView == null) {
                val missingId = inflate.resources.getResourceName(R.id.info)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = SwitchableRootBinding(inflate as ConstraintLayout, textView, 6)

            val fillValue = WidgetConstants.getBatteryLevel()
            textView.text = fillValue.toString()

            binding
        }
        else -> DialogLayoutBinding.inflate(LayoutInflater.from(context))
        }

        // The detached view is measured and drawn at 155dp by 155dp. The layouts are inflated
        // without a parent, so this size is what determines their final size in the bitmap.
        val bitmap = ImageUtils.captureView(
            binding.root,
            DimenUtils.dp2px(context, 155),
            DimenUtils.dp2px(context, 155)
        )
        // The widget shows only this captured bitmap in R.id.content. No text or image in the
        // RemoteViews is set directly by this class.
        views.setImageViewBitmap(R.id.content, bitmap)
        // 给 widget 设置点击事件
        setClickAction(
            views,
            R.id.content,
            WidgetSettingActivity::class.java,
            renderData.widgetId,
            appWidgetId = renderData.widgetId,
            dataId = data.id
        )
    }

    override suspend fun onRenderDefault(
        views: RemoteViews,
        index: Int,
    ) {
        // no-op
    }

    override suspend fun onRenderData(
        views: RemoteViews,
        data: BatteryWidgetDbData,
        index: Int,
    ) {
        // no-op
    }

    override suspend fun queryWidgetData(
        i: Int,
    ): BatteryWidgetDbData? {
        // The DAO is cast to BatteryWidgetDaoImpl to reach getWidget, so this fails if the
        // database returns another implementation.
        return (WidgetRepository.instanceLazy.database.batteryWidgetDao() as BatteryWidgetDaoImpl)
            .getWidget(i)
    }

    /**
     * Resolves the desktop record for the given id and uses its position as the battery DAO key.
     * Only style 2 reports the feature list ["2"]. A null id, missing desktop data, or a missing
     * battery row (whose style then defaults to 0) all give an empty list.
     */
    override fun usedVipFeatures(
        integer: Int?,
    ): List<String> {
        return integer?.let { getDesktopDbData(it) }?.let { data ->
            data.position.let {
                val style = (WidgetRepository.instanceLazy.database.batteryWidgetDao() as BatteryWidgetDaoImpl)
                    .getWidget(it)?.style ?: 0
                if (style == 2) {
                    listOf("2")
                } else {
                    emptyList()
                }
            }
        } ?: emptyList()
    }

    /**
     * Builds a style key from the stored row. Style 0 adds the theme, so style 0 with theme 1
     * gives "0-1". Any other style gives just the number, such as "3". A missing row interpolates
     * null and yields the string "null".
     */
    override fun pattern(i: Int): String {
        val widget = (WidgetRepository.instanceLazy.database.batteryWidgetDao() as BatteryWidgetDaoImpl)
            .getWidget(i)
        return if (widget == null || widget.style != 0) {
            "${widget?.style}"
        } else {
            "${widget.style}-${widget.selectedTheme}"
        }
    }

    /**
     * Must match the "battery" key passed to the BaseWidget constructor.
     */
    override fun widgetType(): String = "battery"

    /**
     * Reported as the small family, which matches the 2x2 layout and provider this class registers
     * with.
     */
    override fun widgetFamily(): String = "small"
}
