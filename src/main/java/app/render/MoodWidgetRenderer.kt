/*
 * Renders a mood widget into a bitmap by inflating either a one-day layout or a week grid, styling
 * its labels and filling its icons, then capturing the view at a fixed size. The stored setting
 * supplies the theme and the per-day mood names, and the widget appearance supplies an optional
 * foreground colour. Each of the seven days, counted from Monday, maps to a mood icon or to a
 * theme-dependent placeholder. Days up to today get the filled placeholder and later days the
 * unfilled one.
 */
package app.render

import compat.ResourceHelper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import io.belvinor.android.box.databinding.WeekMoodGridBinding
import app.viewbinding.TagItemBinding

import app.widget8.WidgetRenderData

import app.explore3.ImageUtils

import app.widget.data.DailyMoodWidgetDbData

import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance

import java.util.Calendar

import dimens.DimenUtils

internal object MoodWidgetRenderer {
    /**
     * Keys are the mood names stored per day in weekMoods; a name not listed here, or a missing
     * entry, falls back to the filled or unfilled placeholder icon.
     */
    @JvmField
    val MOOD_ICONS = mapOf(
        Pair("happy", R.drawable.ic_widget_mood_happy),
        Pair("delighted", R.drawable.ic_widget_mood_delighted),
        Pair("love", R.drawable.ic_widget_mood_love),
        Pair("excited", R.drawable.ic_widget_mood_excited),
        Pair("calm", R.drawable.ic_widget_mood_calm),
        Pair("anxious", R.drawable.ic_widget_mood_anxious),
        Pair("tired", R.drawable.ic_widget_mood_tired),
        Pair("wasted", R.drawable.ic_widget_mood_wasted),
        Pair("sad", R.drawable.ic_widget_mood_sad),
        Pair("lonely", R.drawable.ic_widget_mood_lonely),
        Pair("indescribable", R.drawable.ic_widget_mood_indescribable),
        Pair("angry", R.drawable.ic_widget_mood_angry),
        Pair("wronged", R.drawable.ic_widget_mood_wronged)
    )

    @JvmStatic
    fun renderWidget(context: Context, data: WidgetRenderData<*>, compact: Boolean): Bitmap {
        // A compact request gets the single-day layout, and any other request gets the week grid;
        // the type checks below pick the branch from this choice.
        val view: ViewBinding = if (compact) {
            TagItemBinding.inflate(LayoutInflater.from(context), null, false)
        } else {
            WeekMoodGridBinding.inflate(LayoutInflater.from(context), null, false)
        }

        // A null setting leaves the theme non-dark and every day without a mood, so only
        // placeholders are shown.
        val source = data.setting as DailyMoodWidgetDbData?

        val theme = source?.theme
        // Theme value 1 selects the dark variants
        val themeIsDark = theme == 1
        val filledRes = if (themeIsDark) 2131231192 else 2131231193
        val unfilledRes = if (themeIsDark) 2131231198 else 2131231199

        val foreground = data.appearance?.foreground
        // Both foreground kinds give their own colour, while no appearance, or any other kind,
        // uses a theme-dependent colour resource.
        val textColor = when (foreground) {
            is WidgetForegroundAppearance.Common -> foreground.color
            is WidgetForegroundAppearance.Solid -> foreground.color
            else -> {
                val fallbackColor = if (themeIsDark) 2131100884 else 2131099859
                ResourceHelper.getColor(context, fallbackColor)
            }
        }

        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Index of today in a week starting on Monday
        val daysSinceMonday = if (dayOfWeek - 2 < 0) dayOfWeek + 5 else dayOfWeek - 2
        val icons = MOOD_ICONS

        if (view is TagItemBinding) {
            val textView = view.labelText
            // The typeface is loaded from assets again on every render.
            textView.typeface = Typeface.createFromAsset(context.assets, "fonts/Muyao-Softbrush.ttf")
            textView.setTextColor(textColor)
            val resolvedRes = (0 until 7).map { day ->
                val mood = source?.weekMoods?.let { it.getOrNull(day) as String? }
                // Today and earlier days in the week use the filled placeholder when no mood is
                // stored; later days use the unfilled one.
                if (daysSinceMonday >= day) {
                    (mood?.let { icons[it] } ?: filledRes)
                } else {
                    (mood?.let { icons[it] } ?: unfilledRes)
                }
            }
            // Only today's icon is shown in the compact layout.
            view.iconImage.setImageResource(resolvedRes[daysSinceMonday])
        }

        if (view is WeekMoodGridBinding) {
            // textEight comes first but gets the same font and colour as the seven day labels.
            val labelViews = listOf(
                view.textEight, view.textOne, view.textTwo, view.textThree, view.textFour, view.textFive, view.textSix, view.textSeven
            )
            labelViews.forEachIndexed { index, labelView ->
                labelView.typeface = Typeface.createFromAsset(context.assets, "fonts/Muyao-Softbrush.ttf")
                labelView.setTextColor(textColor)
            }

            val resolvedRes = (0 until 7).map { day ->
                val mood = source?.weekMoods?.let { it.getOrNull(day) as String? }
                if (daysSinceMonday >= day) {
                    (mood?.let { icons[it] } ?: filledRes)
                } else {
                    (mood?.let { icons[it] } ?: unfilledRes)
                }
            }

            val iconViews = listOf(
                view.imageOne, view.imageTwo, view.imageThree, view.imageFour, view.imageFive, view.imageSix, view.imageSeven
            )
            // Image slots one to seven match Monday to Sunday by index.
            iconViews.forEachIndexed { index, iconView ->
                iconView.setImageResource(resolvedRes[index])
            }
            // The extra slot repeats today's icon.
            view.imageEight.setImageResource(resolvedRes[daysSinceMonday])
        }

        // Both layouts are captured at 155 dp high; only the width changes between the compact and
        // week forms.
        val width = if (compact) DimenUtils.dpToPx(context, 155) else DimenUtils.dpToPx(context, 329)
        return ImageUtils.captureView(view.root, width, DimenUtils.dpToPx(context, 155))
    }
}
