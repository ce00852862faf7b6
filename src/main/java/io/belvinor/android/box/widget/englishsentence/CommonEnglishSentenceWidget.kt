/*
 * Draws the medium English-sentence widget by filling an off-screen layout with a sentence,
 * capturing it as a bitmap and placing that bitmap in the RemoteViews. queryWidgetData first hands
 * a refresh block to RequestThrottle, then loads this widget's row from the database.
 * onRenderContent draws only when the render data holds such a row. Even then, the text comes from
 * fetchSentence, which reads preferences, and the row supplies only its id for the click action. A
 * missing child view in the inflated layout ends rendering with a NullPointerException that names
 * the view.
 */
package io.belvinor.android.box.widget.englishsentence

import android.app.PendingIntent
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.widget9.BaseWidget
import app.widget.alive.WidgetDrawer
import io.belvinor.android.box.R
import app.db.migration.WidgetRepository
import dimen.DimenUtils
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.explore3.JsonConverter
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import englishsentence.EnglishSentenceDetailHandler
import app.widget.sentence.EnglishSentenceRefresher
import app.throttle.RequestThrottle
import app.explore3.ImageUtils
import app.explore3.AppPrefs
import app.widget.data.EnglishSentenceWidgetDbData

class CommonEnglishSentenceWidget(context: Context) :
    BaseWidget<EnglishSentenceWidgetDbData>(
        context,
        Common4x2WidgetProvider::class,
        2131558442,
        "english-sentence",
    ) {

    override val defaultBackgroundBitmapFactory: BackgroundFactory =
        WidgetDrawer(this, context, 7)

    /**
     * Never assigned in this class, so cachedData returns null unless a subclass or the base
     * class sets it.
     */
    override var cachedData: EnglishSentenceWidgetDbData? = null

    /**
     * Returns the same key that is passed to the base constructor, so the two strings must be
     * changed together if either changes.
     */
    override fun widgetType(): String = "english-sentence"

    override fun widgetFamily(): String = "medium"


    override suspend fun onRenderDefault(views: RemoteViews, backgroundSize: Int) {
        // 什么也不干
    }

    override suspend fun onRequest(appWidgetId: Int?) {
        // 什么也不干
    }

    override suspend fun queryWidgetData(appWidgetId: Int): EnglishSentenceWidgetDbData? {
        // RequestThrottle.checkSyncAllowed receives the refresh as a block under this preference
        // key and decides whether it runs. The flag passed is false.
        RequestThrottle.checkSyncAllowed("key_last_english_sentence_request_time", false) {
            EnglishSentenceRefresher(this).refresh()
        }
        // The row is read only after the throttle call returns, and the query is keyed by
        // appWidgetId alone.
        return WidgetRepository.getInstance().database.englishSentenceWidgetDao().findById(appWidgetId)
    }

    override suspend fun onRenderData(views: RemoteViews, data: EnglishSentenceWidgetDbData, backgroundSize: Int) {
    }

    override suspend fun onRenderContent(views: RemoteViews, st: WidgetRenderData<EnglishSentenceWidgetDbData>) {
        val widgetData = st.data
        // With no stored row, the method returns without drawing anything and without throwing.
        if (widgetData != null) {
            // The sentence comes from preferences and is the same for every widget instance.
            // widgetData is used only for its id in the click action below.
            val sentence = fetchSentence()

            // The layout is inflated with no parent, so it is never attached. It exists only to be
            // measured and captured as a bitmap.
            val view = LayoutInflater.from(context).inflate(2131558848, null, false)

            // Every child view must exist; the first missing one is reported by its resource name
            var missingId = 2131362508
            // Lookups run in a fixed order: image, author, translation, day, content, month-year.
            // missingId is reassigned just before each lookup, so it always names the one that
            // failed. For example, if tv_day is absent, the chain falls out with missingId equal
            // to R.id.tv_day.
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362508) != null) {
                missingId = 2131363869
                val tvAuthor = ViewBindings.findChildViewById<TextView>(view, 2131363869)
                if (tvAuthor != null) {
                    missingId = R.id.tv_translation
                    val tvTranslation = ViewBindings.findChildViewById<TextView>(view, R.id.tv_translation)
                    if (tvTranslation != null) {
                        missingId = R.id.tv_day
                        val tvDay = ViewBindings.findChildViewById<TextView>(view, R.id.tv_day)
                        if (tvDay != null) {
                            missingId = R.id.tv_content
                            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
                            if (tvContent != null) {
                                missingId = R.id.tv_month_year
                                val tvMonthYear = ViewBindings.findChildViewById<TextView>(view, R.id.tv_month_year)
                                if (tvMonthYear != null) {
                                    // The root view is cast directly, so a layout whose root is
                                    // not a ConstraintLayout throws ClassCastException here.
                                    val layout = view as ConstraintLayout

                                    // The date is built from the Sentence helpers. monthYear is
                                    // given a single space as its separator.
                                    tvDay.text = sentence.dayOfMonth()
                                    tvMonthYear.text = sentence.monthYear(" ")
                                    tvContent.text = sentence.content
                                    tvTranslation.text = sentence.translation
                                    // The author is prefixed with two spaces inside the string,
                                    // not by layout padding.
                                    tvAuthor.text = "  ${sentence.author}"

                                    // The capture always uses 329 by 155 dp converted to pixels
                                    // for this context, whatever size the widget actually has, and
                                    // the bitmap replaces the content image.
                                    views.setImageViewBitmap(
                                        R.id.content,
                                        ImageUtils.captureView(
                                            layout,
                                            DimenUtils.dp2px(context, 329),
                                            DimenUtils.dp2px(context, 155),
                                        ),
                                    )

                                    val appWidgetId = st.appWidgetId
                                    // appWidgetId is passed twice and widgetData.id once, together
                                    // with extras that select the English-sentence tab in
                                    // AgreementActivity. FLAG_UPDATE_CURRENT makes a matching
                                    // existing PendingIntent take the new extras, and
                                    // FLAG_IMMUTABLE stops the receiver from altering it.
                                    views.setClickAction(
                                        R.id.content,
                                        AgreementActivity::class.java,
                                        appWidgetId,
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                                        appWidgetId,
                                        widgetData.id,
                                        bundleOf(
                                            "home_main_tab_type" to "home_main_tab_type_english_sentence",
                                        ),
                                    )
                                    // The return on success is what keeps control from reaching
                                    // the throw below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName throws
            // Resources.NotFoundException if the id is unknown to these resources.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Uses DEFAULT_SENTENCE when the stored JSON parses to null or has empty content. The cast fails if
     * the stored value is not a String.
     */
    fun fetchSentence(): Sentence {
        val json = AppPrefs.get("", "key_widget_english_sentence_data") as String
        // A Sentence whose content is null or empty is discarded even if its translation or author
        // are present.
        return (JsonConverter.fromJson(Sentence::class.java, json) as Sentence?)
            ?.takeIf { !it.content.isNullOrEmpty() } ?: EnglishSentenceDetailHandler.DEFAULT_SENTENCE
    }

    override fun isSupportWidgetAppearance(): Boolean = true
}
