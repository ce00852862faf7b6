/*
 * Renders the medium daily-word widget, which adds an example sentence to the small variant's
 * word, pronunciation and Chinese meaning. queryWidgetData awaits
 * WordHelper.fetchWidgetWordCoroutine and then returns this widget's settings row. onRenderContent
 * needs that row for the click target and theme. The displayed word is read by fetchWord from a
 * JSON preference, with WordSettingHandler.sampleWord as fallback. The filled layout is captured
 * off-screen into a wide bitmap for the content image view. onRenderDefault, onRenderData and
 * onRequest are empty, so all drawing goes through onRenderContent.
 */
package io.belvinor.android.box.widget.word

import android.app.PendingIntent
import android.content.Context
import android.view.LayoutInflater
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.widget.drawing.BackgroundDrawer
import io.belvinor.android.box.R
import dimen.dpToPx
import app.widget.data.WordWidgetDbData
import io.belvinor.android.box.data.Word
import io.belvinor.android.box.databinding.LayoutWord4x2Binding
import io.belvinor.android.box.ui.WordDetailActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import json.JsonUtils
import app.links.WebUrls
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.db.migration.WidgetRepository
import app.ui.word.WordSettingHandler
import app.explore3.AppPrefs
import app.explore3.ImageUtils
import app.widget9.BaseWidget
import word.WordHelper

/**
 * 简约-每日一词
 */
class CommonWord4x2Widget(context: Context) :
    BaseWidget<WordWidgetDbData>(
        context,
        Common4x2WidgetProvider::class,
        2131558446,
        "word"
    ) {
    override val defaultBackgroundBitmapFactory: BackgroundFactory = BackgroundDrawer(context, 12)
    override fun widgetFamily(): String = "medium"
    override fun widgetType(): String = "word"
    private val helper = WordHelper()

    override var cachedData: WordWidgetDbData? = null

    /**
     * A missing row yields the string "null" rather than an empty string, because toString is
     * called on a nullable theme.
     */
    override fun pattern(appWidgetId: Int): String {
        val widgetDao = WidgetRepository.getInstance().database.wordWidgetDao()
        return widgetDao.findById(appWidgetId)?.theme.toString()
    }

    override fun isSupportWidgetAppearance(): Boolean = true

    /**
     * The DAO read runs only after the helper's suspend call returns. It returns null when the id
     * has no row.
     */
    override suspend fun queryWidgetData(appWidgetId: Int): WordWidgetDbData? {
        helper.fetchWidgetWordCoroutine()
        val widgetDao = WidgetRepository.getInstance().database.wordWidgetDao()
        return widgetDao.findById(appWidgetId)
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
    }

    override suspend fun onRenderData(
        views: RemoteViews,
        data: WordWidgetDbData,
        appWidgetId: Int
    ) {
        //未作处理
    }

    override suspend fun onRequest(appWidgetId: Int?) {
    }

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<WordWidgetDbData>) {
        // A null setting stops rendering before any click action or bitmap is applied.
        if (renderData.setting == null) {
            return
        }
        // The request code equals the appWidgetId, and the row id is passed as dataId, so each
        // placed widget gets its own tap target.
        setClickAction(
            views = views,
            viewId = R.id.content,
            cls = WordDetailActivity::class.java,
            requestCode = renderData.appWidgetId,
            flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            appWidgetId = renderData.appWidgetId,
            dataId = renderData.setting?.id,
            extras = bundleOf(
                "url" to WebUrls.dailyWordUrl(),
                "web_share" to false,
                "web_tool_bar" to false,
                "web_hybrid" to true
            )
        )

        // 内容
        val widgetView = LayoutWord4x2Binding.inflate(LayoutInflater.from(context))
        val theme = renderData.setting?.theme ?: 0
        // fetchWord ignores renderData, so all medium instances show the same stored word.
        val word = fetchWord()

        widgetView.tvWord.text = word.word
        widgetView.tvPron.text = word.accent
        widgetView.tvLmdCn.text = word.meanCn
        // The sentence field shows only in this layout, and it gets the same color as the meaning
        // in both themes.
        widgetView.tvLms.text = word.sentence
        // Theme 1 picks the first color set. Every other value, including a null theme defaulted
        // to 0, picks the else set.
        when (theme) {
            1 -> {
                widgetView.tvWord.setTextColor(context.getColor(2131100911))
                widgetView.tvPron.setTextColor(context.getColor(2131100884))
                widgetView.tvLmdCn.setTextColor(context.getColor(2131100884))
                widgetView.tvLms.setTextColor(context.getColor(2131100884))
            }

            else -> {
                widgetView.tvWord.setTextColor(context.getColor(2131099746))
                widgetView.tvPron.setTextColor(context.getColor(2131100603))
                widgetView.tvLmdCn.setTextColor(context.getColor(2131099989))
                widgetView.tvLms.setTextColor(context.getColor(2131099989))
            }
        }
        // The captured width of 329 dp against a height of 155 dp gives the wide 4x2 shape,
        // compared with 155 by 155 dp for the 2x2 widget.
        views.setImageViewBitmap(
            R.id.content,
            ImageUtils.captureView(
                widgetView.root,
                context.dpToPx(329),
                context.dpToPx(155)
            )
        )
    }

    private fun fetchWord(): Word {
        AppPrefs.getPref(
            "",
            "key_widget_word_data"
        )?.also { json ->
            JsonUtils.gson().fromJson(Word::class.java, json)?.also { word ->
                // word 字段为空，说明是错误数据
                word.takeIf {
                    !it.word.isNullOrEmpty()
                }?.also {
                    // This is a non-local return from inside the inline lambdas, so it ends
                    // fetchWord with the valid parsed word.
                    return word
                }
            }
        }
        // Used when the preference is missing, the parse returns null, or the word field is null
        // or empty.
        return WordSettingHandler.sampleWord
    }
}
