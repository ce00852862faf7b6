/*
 * Renders a 4x2 birth widget by inflating one of several offscreen layouts, filling it with age
 * and life statistics from BirthCardRenderer, turning it into a bitmap and setting that bitmap and
 * a click action on the RemoteViews. Text colors are resolved once from the foreground appearance
 * and the theme, then passed into whichever style branch runs. The render and request hooks other
 * than onRenderContent have empty bodies. pattern, queryWidgetData and usedVipFeatures each read a
 * birth row through the database's birthWidgetDao by an integer key, with a missing row treated as
 * style 0 and theme 0 where a default is applied.
 */
package io.belvinor.android.box.widget.birth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.viewbinding.ViewBindings
import app.widget.drawing.BackgroundDrawer as DefaultBackgroundBitmapFactory
import app.widget9.BaseWidget
import binding.BirthCardBinding
import binding.BirthStatsBinding
import app.birth.BirthCardRenderer
import resource.ResourceHelper as ColorUtils
import io.belvinor.android.box.R
import app.db.migration.WidgetRepository as AppDatabaseHolder
import util.DimenUtils
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.util.Calendar
import java.util.Date
import app.widget.data.BirthWidgetDbData as BirthWidgetData
import pattern.AppIconUtils as WidgetPatterns
import app.widget8.BackgroundFactory as BackgroundBitmapFactory
import app.widget8.WidgetRenderData
import app.span.CustomTypefaceSpan
import app.explore3.AppPrefs
import utils.DrawableUtils
import features.FileUtils as BirthVipFeatures

/**
 * Passes the provider class, a layout id and the type key "birth" to BaseWidget, whose hooks this
 * class overrides.
 */
class CommonBirth4x2Widget(context: Context) :
    BaseWidget<BirthWidgetData>(context, Common4x2WidgetProvider::class, 2131558452, "birth") {

    /**
     * Fixed to null, so no cached row is ever offered to the base class.
     */
    override val cachedData: BirthWidgetData? = null

    /**
     * This instance is used only for wrapBitmap; the statistic values are read through calls on
     * the BirthCardRenderer class name.
     */
    private val birthRender = BirthCardRenderer()

    override fun isSupportWidgetAppearance(): Boolean = true

    override val defaultBackgroundBitmapFactory: BackgroundBitmapFactory = DefaultBackgroundBitmapFactory(context, 1)

    /**
     * A null data object falls back to a new BirthWidgetData with theme 0, so rendering continues
     * without a stored row.
     */
    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<BirthWidgetData>) {
        val data = renderData.data as BirthWidgetData? ?: BirthWidgetData(selectedTheme = 0)
        val style = data.selectedStyle
        val colorMode = data.selectedTheme
        val appearance = renderData.appearance?.foreground
        // A null appearance is not Default, so it skips the style-specific colors and ends up in
        // the final theme-based branches.
        val isDefaultAppearance = appearance is WidgetForegroundAppearance.Default
        // primary (first) and secondary (second) text colors
        val colors: Pair<Int, Int> = if (isDefaultAppearance) {
            // Style 2 reads its colors through context.getColor, while the other styles go through
            // ColorUtils.getColor and use different secondary colors.
            if (style == 2) {
                if (colorMode == 0) {
                    Pair(context.getColor(2131099813), context.getColor(2131099827))
                } else {
                    Pair(context.getColor(2131100884), context.getColor(2131100893))
                }
            } else if (colorMode == 0) {
                Pair(ColorUtils.getColor(context, 2131099813), ColorUtils.getColor(context, 2131099825))
            } else {
                Pair(ColorUtils.getColor(context, 2131100884), ColorUtils.getColor(context, 2131099965))
            }
        } else if (appearance is WidgetForegroundAppearance.Solid) {
            // Solid and Common both use the chosen color as the primary and that same color passed
            // through withAlpha with 0.3 as the secondary, so labels stay in the same hue as the
            // values.
            Pair(appearance.color, ColorUtils.withAlpha(0.3f, appearance.color))
        } else if (appearance is WidgetForegroundAppearance.Common) {
            Pair(appearance.color, ColorUtils.withAlpha(0.3f, appearance.color))
        } else if (colorMode == 0) {
            Pair(ColorUtils.getColor(context, 2131099813), ColorUtils.getColor(context, 2131099825))
        } else {
            Pair(ColorUtils.getColor(context, 2131100884), ColorUtils.getColor(context, 2131100893))
        }
        val primaryColor = colors.first
        val secondaryColor = colors.second
        // Non-null only for non-default appearances; style 1 uses it to decide whether its hint
        // text keeps a theme color.
        val customSecondaryColor: Int? = if (!isDefaultAppearance) secondaryColor else null
        // An id of -1 marks a preview; previews never take the placeholder branch, so they show
        // the styled card even before a birth date is chosen.
        val isPreview = renderData.appWidgetId == -1

        // The preference is read with default false, so a missing key also shows the placeholder
        // on placed widgets.
        val bitmap: Bitmap = if (!(AppPrefs.get(false, "key_is_select_user_birth_date") as Boolean) && !isPreview) {
            // no birth date chosen yet: show the placeholder card
            val view = LayoutInflater.from(context).inflate(2131558805, null, false)
            val hintText = view.requireChild<TextView>(R.id.user_date_text_view)
            val root = view as FrameLayout
            if (colorMode == 0) {
                hintText.setTextColor(ColorUtils.getColor(context, 2131099813))
                root.background = DrawableUtils.gradientDrawable(
                    0f, 0f, 2131100884, 2131099973,
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                hintText.setTextColor(ColorUtils.getColor(context, 2131099965))
                root.background = DrawableUtils.gradientDrawable(
                    0f, 0f, 2131099800, 2131099787,
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }
            // The placeholder and the three styled cards are all drawn at 329×155dp, so the image
            // view gets a bitmap of the same size in these branches.
            birthRender.wrapBitmap(root, DimenUtils.dpToPx(context, 329), DimenUtils.dpToPx(context, 155))
        } else {
            // Style values other than 0, 1 or 2 produce a bitmap of an empty View through the
            // single-argument wrapBitmap.
            when (style) {
                0 -> {
                    val view = LayoutInflater.from(context).inflate(2131558806, null, false)
                    val decorImage = view.requireChild<ImageView>(R.id.decor_image)
                    val decorImage2 = view.requireChild<ImageView>(R.id.decor_image2)
                    val ageText = view.requireChild<TextView>(R.id.age_text)
                    val ageLabel = view.requireChild<TextView>(R.id.age_label)
                    val firstValueText = view.requireChild<TextView>(R.id.tv_hours)
                    val firstUnitText = view.requireChild<TextView>(R.id.first_unit_text)
                    val secondValueText = view.requireChild<TextView>(R.id.tv_seconds)
                    val secondUnitText = view.requireChild<TextView>(R.id.second_unit_text)
                    val titleLabel = view.requireChild<TextView>(R.id.title_label)
                    val subtitleLabel = view.requireChild<TextView>(R.id.subtitle_label)
                    // Only rootLayout is read from this binding; the other views are used through
                    // their local variables.
                    val binding = BirthCardBinding(
                        view as ConstraintLayout, decorImage, decorImage2, ageText, ageLabel,
                        firstValueText, firstUnitText, secondValueText, secondUnitText, titleLabel, subtitleLabel
                    )
                    // The first part is shown in tv_hours and the second in tv_seconds.
                    val (firstValue, secondValue) = BirthCardRenderer.getLifeTimeParts()
                    val formattedAge = BirthCardRenderer.formatAge(8)
                    val paint = ageText.paint
                    var textSize = 32f
                    // shrink the age text until it fits into 162dp
                    while (paint.measureText(formattedAge) > DimenUtils.dpToPxFloat(context, 162)) {
                        textSize -= 1f
                        ageText.textSize = textSize
                    }
                    firstValueText.text = firstValue.toString()
                    secondValueText.text = secondValue.toString()
                    ageText.text = BirthCardRenderer.formatAge(8)
                    // Theme 0 picks one pair of decoration images; any other theme value picks the
                    // other pair.
                    if (colorMode == 0) {
                        decorImage.setImageResource(2131231955)
                        decorImage2.setImageResource(2131231956)
                    } else {
                        decorImage.setImageResource(2131231953)
                        decorImage2.setImageResource(2131231954)
                    }
                    ageText.setTextColor(primaryColor)
                    titleLabel.setTextColor(secondaryColor)
                    ageLabel.setTextColor(secondaryColor)
                    subtitleLabel.setTextColor(secondaryColor)
                    firstUnitText.setTextColor(secondaryColor)
                    secondUnitText.setTextColor(secondaryColor)
                    firstValueText.setTextColor(primaryColor)
                    secondValueText.setTextColor(primaryColor)
                    birthRender.wrapBitmap(
                        binding.rootLayout,
                        DimenUtils.dpToPx(context, 329),
                        DimenUtils.dpToPx(context, 155)
                    )
                }
                1 -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_birth_stats, null, false)
                    // The content layout is found by a numeric id rather than an R.id constant.
                    val contentLayout = view.requireChild<ConstraintLayout>(2131362848)
                    val ageText = view.requireChild<TextView>(R.id.age_text)
                    val ageLabel = view.requireChild<TextView>(R.id.age_label)
                    val hintText = view.requireChild<TextView>(R.id.hint_text)
                    val statLabel = view.requireChild<TextView>(R.id.stat_label)
                    val daysBetweenText = view.requireChild<TextView>(R.id.days_between_text)
                    val livedTimesThreeText = view.requireChild<TextView>(R.id.lived_times_three_text)
                    val extraText = view.requireChild<TextView>(R.id.extra_text)
                    val titleLabel = view.requireChild<TextView>(R.id.title_label)
                    val binding = BirthStatsBinding(
                        view as ConstraintLayout, contentLayout, ageText, ageLabel, hintText,
                        statLabel, daysBetweenText, livedTimesThreeText, extraText, titleLabel
                    )
                    // These three views come from binding properties and are cast with as, which
                    // throws if a property holds another type.
                    val backgroundLayout = binding.backgroundLayout as ConstraintLayout
                    val yearsLeftText = binding.yearsLeftText as TextView
                    val weeksText = binding.weeksText as TextView
                    ageText.text = BirthCardRenderer.formatAge(8)
                    titleLabel.setTextColor(secondaryColor)
                    ageLabel.setTextColor(secondaryColor)
                    ageText.setTextColor(primaryColor)
                    // With the default appearance the hint takes a theme color; any custom
                    // appearance gives it the derived secondary color instead.
                    if (customSecondaryColor == null) {
                        hintText.setTextColor(context.getColor(if (colorMode == 0) 2131099877 else 2131100893))
                    } else {
                        hintText.setTextColor(customSecondaryColor)
                    }
                    // The lambda runs inside statText while the span is built. Days lived are
                    // widened to Long before multiplying, so 10,000 days gives "30000" and large
                    // counts cannot overflow Int.
                    livedTimesThreeText.text = statText(2131886477, 2131886478, primaryColor, secondaryColor) {
                        (BirthCardRenderer.getDaysLived().toLong() * 3).toString()
                    }
                    daysBetweenText.text = statText(2131886481, 2131886482, primaryColor, secondaryColor) {
                        BirthCardRenderer.getBirthdayCycleDays().toString()
                    }
                    // Integer division drops the remainder: 10,000 days gives 1428.
                    weeksText.text = statText(2131886485, 2131886486, primaryColor, secondaryColor) {
                        (BirthCardRenderer.getDaysLived().toLong() / 7).toString()
                    }
                    // Only the YEAR fields are compared, and the difference is doubled: a next
                    // birthday falling in the following calendar year gives "2", one in the
                    // current year gives "0".
                    yearsLeftText.text = statText(2131886483, 2131886484, primaryColor, secondaryColor) {
                        val targetDate = BirthCardRenderer.getNextBirthday()
                        val now = Date()
                        val targetCalendar = Calendar.getInstance()
                        targetCalendar.time = targetDate
                        val targetYear = targetCalendar.get(Calendar.YEAR)
                        val nowCalendar = Calendar.getInstance()
                        nowCalendar.time = now
                        ((targetYear - nowCalendar.get(Calendar.YEAR)) * 2).toString()
                    }
                    // Only the color changes with the theme; the other shape arguments are fixed.
                    backgroundLayout.background = DrawableUtils.roundRect(
                        if (colorMode == 0) 2131100884 else 2131100887, 0, 10f, 0f, 28
                    )
                    birthRender.wrapBitmap(
                        binding.rootLayout as ConstraintLayout,
                        DimenUtils.dpToPx(context, 329),
                        DimenUtils.dpToPx(context, 155)
                    )
                }
                2 -> {
                    val view = LayoutInflater.from(context).inflate(2131558816, null, false)
                    val progressImage = view.requireChild<ImageView>(R.id.progress_image)
                    val progressBar = view.requireChild<ProgressBar>(R.id.progressBar)
                    val labelText = view.requireChild<TextView>(R.id.label_text)
                    val percentText = view.requireChild<TextView>(R.id.percent_text)
                    val layout = view as ConstraintLayout
                    BirthCardBinding(layout, progressImage, progressBar, labelText, percentText)
                    // share of the current year that has passed
                    val yearProgress = Calendar.getInstance().let { it.get(Calendar.DAY_OF_YEAR) / it.getActualMaximum(Calendar.DAY_OF_YEAR).toDouble() }
                    // Day 73 of a 365-day year gives 0.2, shown as "20.00000000%" with progress
                    // 20. The progress is truncated, so 0.2049 also gives 20. String.format uses
                    // the default locale, so the decimal separator can be a comma.
                    val percent = String.format("%.8f", 100.0 * yearProgress)
                    percentText.text = percent + "%"
                    progressBar.progress = (yearProgress * 100).toInt()
                    labelText.setTextColor(secondaryColor)
                    percentText.setTextColor(primaryColor)
                    if (colorMode == 0) {
                        // Theme 0 clears the progress image by passing resource 0; other themes
                        // set a picture.
                        progressImage.setImageResource(0)
                        progressBar.progressDrawable = context.getDrawable(R.drawable.progress_bar_birth_widget_light)
                    } else {
                        progressImage.setImageResource(2131232050)
                        progressBar.progressDrawable = context.getDrawable(R.drawable.progress_bar_birth_widget_dark)
                    }
                    birthRender.wrapBitmap(layout, DimenUtils.dpToPx(context, 329), DimenUtils.dpToPx(context, 155))
                }
                else -> birthRender.wrapBitmap(View(context))
            }
        }
        // The bitmap and the click action are set on the same view id, so tapping the picture
        // fires the action.
        views.setImageViewBitmap(2131362581, bitmap)
        val appWidgetId = renderData.appWidgetId
        val extras = bundleOf("home_main_tab_type" to "home_main_tab_type_birth")
        // dataId is null when there is no stored row; the extras still carry the birth tab type.
        val dataId = (renderData.data as BirthWidgetData?)?.id
        views.setClickAction(
            2131362581,
            AgreementActivity::class.java,
            appWidgetId = appWidgetId,
            requestCode = appWidgetId,
            dataId = dataId,
            extras = extras
        )
    }

    /**
     * Left empty; for this widget, drawing happens through onRenderContent.
     */
    override suspend fun onRenderData(views: RemoteViews, data: BirthWidgetData, appWidgetId: Int) {
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
    }

    override suspend fun onRequest(appWidgetId: Int?) {
    }

    /**
     * A missing row gives style 0 and theme 0; the family is always "medium".
     */
    override fun pattern(appWidgetId: Int): String {
        val data = AppDatabaseHolder.getInstance().database.birthWidgetDao().getBirthWidget(appWidgetId)
        val style = data?.selectedStyle ?: 0
        val family = widgetFamily()
        return WidgetPatterns.getPattern(style, data?.selectedTheme ?: 0, family)
    }

    override suspend fun queryWidgetData(appWidgetId: Int): BirthWidgetData? {
        return AppDatabaseHolder.getInstance().database.birthWidgetDao().getBirthWidget(appWidgetId)
    }

    /**
     * Returns an empty list when the id is null, no desktop record exists, or getVipFeatures
     * returns null; a missing birth row counts as style 0.
     */
    override fun usedVipFeatures(appWidgetId: Int?): List<String> {
        if (appWidgetId != null) {
            val desktopDbData = getDesktopDbData(appWidgetId)
            if (desktopDbData != null) {
                // The lookup uses the setting row stored in the desktop record (its position), not
                // the id that was passed in.
                val data = AppDatabaseHolder.getInstance().database.birthWidgetDao()
                    .getBirthWidget(desktopDbData.position)
                val style = data?.selectedStyle ?: 0
                val features = BirthVipFeatures.getVipFeatures(style, widgetFamily())
                if (features != null) {
                    return features
                }
            }
        }
        return emptyList()
    }

    /**
     * Constant family used by pattern and usedVipFeatures when they look up patterns and features.
     */
    override fun widgetFamily(): String {
        return "medium"
    }

    override fun widgetType(): String {
        return "birth"
    }

    // label, value and unit spans of one statistic line
    private fun statText(
        labelRes: Int,
        unitRes: Int,
        primaryColor: Int,
        secondaryColor: Int,
        value: () -> String
    ): CharSequence = buildSpannedString {
        // Label and unit use 12dip text in the secondary color with the custom typeface span; the
        // value between them uses 14dip text in the primary color with no typeface span. The three
        // parts are joined without separators, so any spacing must come from the string resources.
        inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(secondaryColor), CustomTypefaceSpan()) {
            append(context.getString(labelRes))
        }
        inSpans(AbsoluteSizeSpan(14, true), ForegroundColorSpan(primaryColor)) {
            append(value())
        }
        inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(secondaryColor), CustomTypefaceSpan()) {
            append(context.getString(unitRes))
        }
    }

    /**
     * findChildViewById searches this view's descendants; a missing id throws with the resource
     * name instead of returning null, so a layout that lacks a view fails right here.
     */
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
