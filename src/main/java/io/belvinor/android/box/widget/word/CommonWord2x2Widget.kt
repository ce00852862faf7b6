/*
 * Renders the small daily-word widget. queryWidgetData awaits WordHelper.fetchWidgetWordCoroutine
 * and then loads this widget's settings row. onRenderContent uses only that row's id and theme.
 * The word itself comes from a JSON preference read by fetchWord, which falls back to
 * WordSettingHandler.sampleWord. The text is laid out in a layout inflated off-screen, colored by
 * theme, and captured as a bitmap into the content image view. A tap on it opens
 * WordDetailActivity with web extras. onRenderDefault, onRenderData and onRequest do nothing here.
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
import io.belvinor.android.box.databinding.LayoutWord2x2Binding
import io.belvinor.android.box.ui.WordDetailActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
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
class CommonWord2x2Widget(context: Context) :
    BaseWidget<WordWidgetDbData>(context, Common2x2WidgetProvider::class, 2131558445, "word") {
    override val defaultBackgroundBitmapFactory: BackgroundFactory = BackgroundDrawer(context, 11)
    override fun widgetFamily(): String = "small"
    override fun widgetType(): String = "word"
    private val helper = WordHelper()
    override var cachedData: WordWidgetDbData? = null

    /**
     * With no row the safe call yields null, and Kotlin's toString turns that into the text
     * "null", not an empty string.
     */
    override fun pattern(appWidgetId: Int): String {
        val widgetDao = WidgetRepository.getInstance().database.wordWidgetDao()
        return widgetDao.findById(appWidgetId)?.theme.toString()
    }

    override fun isSupportWidgetAppearance(): Boolean = true

    /**
     * The helper call finishes before the DAO read. The result is null when no row has this
     * appWidgetId.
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

    }

    override suspend fun onRequest(appWidgetId: Int?) {
    }

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<WordWidgetDbData>) {
        // Without a settings row, neither the click action nor the content bitmap is set.
        if (renderData.setting == null) {
            return
        }
        // The appWidgetId serves as both request code and widget id, and the row id goes along as
        // dataId, tying the tap to this instance.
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
        val widgetView = LayoutWord2x2Binding.inflate(LayoutInflater.from(context))
        val theme = renderData.setting?.theme ?: 0
        // The word does not depend on renderData, so every instance shows the same
        // preference-stored word.
        val word = fetchWord()
        widgetView.tvWord.text = word.word
        widgetView.tvPron.text = word.accent
        widgetView.tvLmdCn.text = word.meanCn
        // Only theme 1 selects the first color set. Any other value, including a null theme turned
        // into 0, uses the else branch.
        when (theme) {
            1 -> {
                widgetView.tvWord.setTextColor(context.getColor(2131100911))
                widgetView.tvPron.setTextColor(context.getColor(2131100884))
                widgetView.tvLmdCn.setTextColor(context.getColor(2131100884))
            }

            else -> {
                widgetView.tvWord.setTextColor(context.getColor(2131099746))
                widgetView.tvPron.setTextColor(context.getColor(2131100603))
                widgetView.tvLmdCn.setTextColor(context.getColor(2131099989))
            }
        }
        // The inflated view is never attached to a window, so captureView draws it at a fixed size
        // of 155 by 155 dp, converted through dpToPx.
        views.setImageViewBitmap(
            R.id.content,
            ImageUtils.captureView(
                widgetView.root,
                context.dpToPx(155),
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
                    // This return sits inside inline also/takeIf lambdas, so it leaves fetchWord
                    // directly with the parsed word.
                    return word
                }
            }
        }
        // Reached when the preference is absent, the parse gives null, or the parsed word field is
        // null or empty.
        return WordSettingHandler.sampleWord
    }
}
