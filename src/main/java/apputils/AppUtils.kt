package apputils

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import app.explore3.WidgetConstants
import app.widget.data.StandbyPresentData
import io.belvinor.android.box.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.widget2.ViewContainer

/**
 * The standby renderer base: what a StandbyWidget's toModel hands the standby screen for a slot.
 * createRenderer gives the flow of values the slot shows, renderPreview draws one value at a size.
 * The statics give the 2x2 standby time widgets' layout and clock colour by widget type (the
 * pairs the io.belvinor.android.box.widget.standby widgets pass to their base), so previews and
 * partial updates draw the same views.
 */
abstract class AppUtils {
    abstract fun createRenderer(context: Context, data: StandbyPresentData): Flow<*>

    abstract suspend fun renderPreview(context: Context, size: Size, data: Any): Any

    /** The values a standby slot showing this renderer draws (WidgetBindCoroutine's slot). */
    fun observe(context: Context, data: StandbyPresentData): Flow<*> = createRenderer(context, data)

    /** Draws one value at the slot's laid-out size and puts it in the slot, on the main thread. */
    suspend fun render(container: ViewContainer, value: Any?) {
        if (value == null) return
        val size = withContext(Dispatchers.Main) { container.awaitSize() }
        val drawn = renderPreview(container.context, size, value)
        withContext(Dispatchers.Main) { container.show(drawn) }
    }

    companion object {
        /** The layout of the standby time widget of this type; unknown types take the wave layout. */
        @JvmStatic
        fun getWidgetLayoutId(widgetType: String): Int = when (widgetType) {
            "standBySakuragi" -> R.layout.widget_standby_basketball
            "standByBatteryEmoji" -> R.layout.widget_standby_battery_emoji
            "standByBeansBattery" -> R.layout.widget_standby_beans_battery
            "standByWavingBear" -> R.layout.widget_standby_bear
            "standByBeatels" -> R.layout.widget_standby_beatels
            "standByBrownCat" -> R.layout.widget_standby_brown_cat
            "standByCapybara" -> R.layout.widget_base_standby_capybara
            "standby_building" -> R.layout.widget_base_standby_castle
            "standByChristmasCat" -> R.layout.widget_base_standby_christmas_cat
            "standByChristmasTree" -> R.layout.widget_base_standby_christmas_tree
            "standByDinosaur" -> R.layout.widget_base_standby_dinosaur
            "standByDog" -> R.layout.widget_base_standby_dog
            "standByDoge" -> R.layout.widget_base_standby_doge
            "standByGhost" -> R.layout.widget_base_standby_ghost
            "standByHeart" -> R.layout.widget_base_standby_heart
            "standByJin" -> R.layout.widget_base_standby_jin
            "standByKeyBoardCat" -> R.layout.widget_base_standby_key_board_cat
            "standByKabi" -> R.layout.box_layout_standby_kribe
            "standByMountains" -> R.layout.box_layout_standby_mountains
            "standByPenguin" -> R.layout.box_layout_standby_penguin
            "standByPurpleCat" -> R.layout.box_layout_standby_purple_cat
            "standByRain" -> R.layout.box_layout_standby_rain_night
            "standByRainbowCat" -> R.layout.box_layout_standby_rainbow_cat
            "standby_rainbow" -> R.layout.box_layout_standby_rainbow
            "standByWhiteCat" -> R.layout.box_layout_standby_script_cat
            "standByShadowCat" -> R.layout.box_layout_standby_shadow_cat
            "standby_cutegirl" -> R.layout.box_layout_standby_static_girl
            "standByUmbrella" -> R.layout.box_layout_standby_umbrella
            "standByUnicorn" -> R.layout.box_layout_standby_unicorn
            "standByWhale" -> R.layout.box_layout_standby_whale
            "standByWitchCat" -> R.layout.box_layout_standby_witch_cat
            "standByYoda" -> R.layout.box_layout_standby_yoda
            else -> R.layout.box_layout_standby_wave
        }

        /** The clock colour of the standby time widget of this type (the widgets' timeTextColor). */
        @JvmStatic
        fun getWidgetColor(context: Context, widgetType: String): Int = context.getColor(
            when (widgetType) {
                "standBySakuragi" -> R.color.res_std_black
                "standByBatteryEmoji" -> R.color.res_std_grey
                "standByBeansBattery" -> R.color.res_std_heavy
                "standByBrownCat" -> R.color.res_std_white
                "standByChristmasCat" -> R.color.standby_text_time_christmas_cat
                "standByChristmasTree" -> R.color.standby_text_time_christmas_tree
                "standByDinosaur" -> R.color.standby_text_time_dinosaur
                "standByDog" -> R.color.standby_text_time_dog
                "standByHeart" -> R.color.standby_text_time_heart
                "standByKeyBoardCat" -> R.color.standby_text_time_key_board_cat
                "standByKabi" -> R.color.box_black
                "standByRain" -> R.color.box_pink
                "standby_rainbow" -> R.color.box_grey
                "standByShadowCat" -> R.color.box_coral
                "standByUmbrella" -> R.color.box_white
                "standByYoda" -> R.color.box_gold
                else -> R.color.res_std_green
            }
        )

        /**
         * The two battery kinds print the phone's battery level on the card (reading of the name;
         * other types are left as they are). isWidget: true for a placed widget, false in previews;
         * nothing in the tree draws them differently.
         */
        @JvmStatic
        fun applyBatteryWidget(context: Context, views: RemoteViews, widgetType: String, isWidget: Boolean) {
            if (widgetType == "standByBeansBattery" || widgetType == "standByBatteryEmoji") {
                views.setTextViewText(R.id.tv_battery_percent, "${WidgetConstants.getBatteryLevel()}%")
            }
        }
    }
}
