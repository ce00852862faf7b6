/*
 * Turns the stored daily sentence into one bitmap for the home-screen widget. queryWidgetData
 * loads or creates the widget's row, which holds its theme, and may start a throttled sentence
 * sync. onRenderContent passes that row to render. render reads the sentence JSON from
 * preferences, inflates a themed layout off-screen, sizes the quote text with setupTextSize and
 * draws everything at a fixed 329 by 155 dp. The bitmap fills the content image, and tapping it
 * opens AgreementActivity on the sentence tab; queryContent uses the same render path to build one
 * preview per theme.
 */
package io.belvinor.android.box.widget.sentence

import json.JsonUtils
import resource.ResourceHelper
import android.app.PendingIntent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.os.bundleOf
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.db.migration.WidgetRepository
import app.databinding.LayoutBinding
import app.viewbinding.ProfileFooterBinding
import app.widget.dao.SentenceWidgetDaoImpl
import app.throttle.RequestThrottle
import app.widget.alive.WidgetDrawer
import app.widget8.BackgroundFactory
import app.widget8.IntentFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import app.widget.music.SettingAgreementIntentFactory
import app.widget.sentence2.SentenceUpdateJob
import app.explore3.AppPrefs
import app.widget.data.SentenceWidgetDbData
import dimen.DimenUtils

class CommonSentenceWidget(context: Context) : BaseWidget<SentenceWidgetDbData>(context, Common4x2WidgetProvider::class, R.layout.widget_launcher, "sentence") {
    /**
     * Always null, so the row comes from the database through queryWidgetData.
     */
    override val cachedData: SentenceWidgetDbData?
        get() = null
    /**
     * Carries the same home_main_tab_type extra that onRenderContent puts on the content click.
     */
    override val requireVipClickIntentFactory: IntentFactory =
            SettingAgreementIntentFactory(arrayOf(Pair("home_main_tab_type", "home_main_tab_type_sentence")), 1)
    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(context, this, 12)

    override fun isSupportWidgetAppearance(): Boolean {
        return true
    }

    override fun widgetFamily(): String {
        return "medium"
    }

    override fun widgetType(): String {
        return "sentence"
    }

    /**
     * When no row exists, theme is null and toString on the nullable value yields the text "null"
     * rather than throwing.
     */
    override fun pattern(widgetId: Int): String {
        val dao = WidgetRepository.getInstance().database.sentenceWidgetDao() as SentenceWidgetDaoImpl
        return dao.findById(widgetId)?.theme.toString()
    }

    /**
     * Empty; the sentence sync is started from queryWidgetData instead.
     */
    override suspend fun onRequest(widgetId: Int?) {
    }

    override suspend fun queryWidgetData(widgetId: Int): SentenceWidgetDbData? {
        // The lambda that starts SentenceUpdateJob runs only when the throttle keyed by the last
        // request time allows it, and the row lookup below runs either way.
        RequestThrottle.checkSyncAllowed("key_last_sentence_request_time", true) {
            SentenceUpdateJob.immediately(true)
        }
        // When no row exists, one is inserted with theme 0 (the ProfileFooter layout in render)
        // and read back by the row id that insert returns, converted to Int; the result is null
        // only if that second lookup also finds nothing.
        val dao = WidgetRepository.getInstance().database.sentenceWidgetDao() as SentenceWidgetDaoImpl
        return dao.findById(widgetId)
                ?: dao.findById(dao.insert(SentenceWidgetDbData(widgetId, 0)).toInt())
    }

    override suspend fun onRenderData(views: RemoteViews, data: SentenceWidgetDbData, widgetId: Int) {
    }

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<SentenceWidgetDbData>) {
        // Returns without touching the views when there is no setting, so the image and click stay
        // as they were.
        val setting = renderData.setting ?: return
        val sencentData = setting as SentenceWidgetDbData
        val context = context

        val bitmap = render(sencentData, context)

        views.setImageViewBitmap(R.id.content, bitmap)
        val widgetId = renderData.widgetId

        val id = sencentData.id
        // FLAG_UPDATE_CURRENT lets a later render replace the extras of a matching existing
        // PendingIntent, and FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later
        // require.
        setClickAction(
                views, R.id.content, AgreementActivity::class.java,
                widgetId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                widgetId,
                id,
                bundleOf(Pair("home_main_tab_type", "home_main_tab_type_sentence")),
                false
        )
    }

    private suspend fun render(mSentenceWidgetDbData: SentenceWidgetDbData, context: Context): Bitmap {
        // The preference default is "", and the cast to String fails if the stored value has
        // another type.
        val json = AppPrefs.get("", "key_widget_sentence_data") as String
        // A null parse result, null content or empty content all leave mSentence null, which leads
        // to the fallback below.
        var mSentence = (JsonUtils.gson().fromJson(Sentence::class.java, json) as Sentence?)
                ?.takeIf { it.content?.isNotEmpty() == true }


        if (mSentence == null) {
            // A built-in fallback sentence, so the card never renders with empty text.
            mSentence = Sentence(author = "北野武", content = "虽然辛苦，\n我还是会选择那种滚烫的人生。")
        }

        // Themes 1 and 2 share LayoutBinding but differ in colours and logo: 1 uses nestOnSurface
        // with nest_logo, and 2 uses the text colour with nest_logo_mono and a half-transparent
        // date label. Theme 0 uses ProfileFooterBinding with the author as title and the content
        // as subtitle.
        val view = when (mSentenceWidgetDbData.theme) {
            1 -> {
                LayoutBinding.inflate(LayoutInflater.from(context)).apply {
                    // The binding's views are fetched by position and cast, so a layout change
                    // that alters a view's type throws ClassCastException here.
                    val logoImg = this.firstView as ImageView
                    logoImg.imageTintList =
                            ColorStateList.valueOf(ResourceHelper.resolveColor(context, R.color.nestOnSurface))

                    val widgetTypeLabel = this.fifthView as TextView
                    widgetTypeLabel.setTextColor(context.getColor(R.color.labelText))

                    val contentText = this.fourthView as TextView
                    contentText.setTextColor(context.getColor(R.color.nestOnSurface))

                    val authorText = this.thirdView as TextView

                    authorText.setTextColor(context.getColor(R.color.nestOnSurface))

                    contentText.text = mSentence.content
                    authorText.text = mSentence.author
                    widgetTypeLabel.text = mSentence.widgetMonthDay()

                    val imgBg = this.secondView as ImageView
                    imgBg.setImageResource(R.drawable.nest_logo)

                    // Runs after the content text is set because it measures the actual text to
                    // choose a size.
                    setupTextSize(contentText)
                }.root
            }
            2 -> {
                LayoutBinding.inflate(LayoutInflater.from(context)).apply {

                    val logoImg = this.firstView as ImageView
                    logoImg.imageTintList =
                            ColorStateList.valueOf(ResourceHelper.resolveColor(context, R.color.text))

                    val widgetTypeLabel = this.fifthView as TextView
                    widgetTypeLabel.setTextColor(ResourceHelper.withAlpha(0.5f, context.getColor(R.color.text)))

                    val contentText = this.fourthView as TextView
                    contentText.setTextColor(context.getColor(R.color.text))

                    val authorText = this.thirdView as TextView
                    authorText.setTextColor(context.getColor(R.color.text))

                    contentText.text = mSentence.content
                    authorText.text = mSentence.author
                    widgetTypeLabel.text = mSentence.widgetMonthDay()

                    val imgBg = this.secondView as ImageView
                    imgBg.setImageResource(R.drawable.nest_logo_mono)
                    setupTextSize(contentText)
                }.root
            }
            0 -> {
                ProfileFooterBinding.inflate(LayoutInflater.from(context)).apply {
                    this.subtitleText.text = mSentence.content
                    this.titleText.text = mSentence.author
                }.root
            }
            else -> {
                // Any other theme value draws the footer layout with no sentence text set.
                ProfileFooterBinding.inflate(LayoutInflater.from(context)).apply {
                }.root
            }
        }

        // The width matches the 329 dp used in setupTextSize, so the text wraps the same way when
        // measured and when drawn.
        val widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                    DimenUtils.dpToPx(
                        context,
                        329
                    ),
                    View.MeasureSpec.EXACTLY
                )
        val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                    DimenUtils.dpToPx(
                        context,
                        155
                    ),
                    View.MeasureSpec.EXACTLY
                )

        view.measure(widthMeasureSpec, heightMeasureSpec)
        // Layout has to follow measure; without it, width and height stay 0 and createBitmap
        // throws IllegalArgumentException.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // ARGB_8888 starts fully transparent, so any area the layout does not paint stays
        // see-through on the widget.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)


        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    /**
     * Measures the text at its current size within an exact 329 dp width and at most 105 dp of
     * height, then picks a new sp size from the measured height. The new size takes effect in
     * render's final measure pass.
     */
    private fun setupTextSize(contentText: TextView) {
        val context = contentText.context

        contentText.measure(
                View.MeasureSpec.makeMeasureSpec(
                        DimenUtils.dpToPx(context, 329),
                        View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                        DimenUtils.dpToPx(context, 105),
                        View.MeasureSpec.AT_MOST
                )
        )

        // AT_MOST caps the measured height near 105 dp, so every text taller than 80 dp reaches
        // the else branch. For example, 45 dp gives 18sp, while 100 dp gives 14sp when the text
        // has CJK ideographs and 16sp otherwise.
        val height = DimenUtils.pxToDp(context, contentText.measuredHeight)

        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, when {
            height <= 20 -> {
                24f
            }
            height <= 40 -> {
                20f
            }
            height <= 60 -> {
                18f
            }
            height <= 80 -> {
                16f
            }
            else -> {
                // long text that contains Chinese characters gets a smaller size
                if (Regex("[\\u4E00-\\u9FA5]+").containsMatchIn(contentText.text)) {
                    14f
                } else {
                    16f
                }
            }
        })
    }

    /**
     * Empty, so the default render path adds nothing to the views.
     */
    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {

    }

    /**
     * Preview pages for the setting screen: the stored sentence drawn as a card in each of the
     * three themes render() knows (0, 1, 2), in that order; the family is the one the page shows.
     */
    suspend fun queryContent(widgetFamily: String): List<Any> =
        (0..2).map { render(SentenceWidgetDbData(0, it), context).asImageBitmap() }

}
