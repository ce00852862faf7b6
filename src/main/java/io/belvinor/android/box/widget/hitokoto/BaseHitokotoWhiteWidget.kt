/*
 * Draws the quote and the dynasty·author line into bitmaps for the light-styled medium widget,
 * passing hitokoto-light to the base class. setTextViewText logs, breaks the quote after
 * full-width commas, and limits it to a width that depends on the family. It then places both
 * bitmaps into image views. Without a textColor, the quote and the author line take two different
 * color resources, a dark one and a gray one. The content field keeps the last rendered quote for
 * the companion's log message.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.HitokotoData
import logging.LogRich
import kotlin.reflect.KClass
import app.widget.WidgetUtils
import app.widget.WidgetUtils.createTextBoundsBitmap

abstract class BaseHitokotoWhiteWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutResId: Int,
) : BaseHitokotoWidget(context, provider, layoutResId, "hitokoto-light") {

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "hitokoto-light"

    override fun backgroundRes(): Int = R.drawable.hitokoto_widget_white_bg

    override fun RemoteViews.setTextViewText(
        appWidgetId: Int,
        data: HitokotoData,
        textColor: Int?
    ) {
        LogRich.i(null) {
            getSetTextLogMessage(
                this@BaseHitokotoWhiteWidget,
            )
        }

        // break the line after every full-width comma
        val quote = data.quotes.replace("，", "，\n")

        // the small layout leaves less room for the quote
        val maxWidth = DimenUtils.dpToPx(
            context,
            when (widgetFamily()) {
                "small" -> 115
                else -> 214
            }
        )

        val quoteBm =
            WidgetUtils.createTextLayoutBitmap(
                textColor ?: context.getColor(R.color.white_widget_shici_text_dark),
                maxWidth,
                quote,
                contentTextSize,
            )

        val authorBm =
            context.createTextBoundsBitmap(
                "${data.dynasty}·${data.author}",
                authorTextSize,
                textColor ?: context.getColor(R.color.white_widget_shici_text_gray),
                DimenUtils.dpToPx(context, 20)
            )

        setImageViewBitmap(R.id.text_layout_iv, quoteBm)
        setImageViewBitmap(R.id.author_layout_iv, authorBm)

        // Set only after the bitmaps are placed, and read back by getSetTextLogMessage.
        content = data.quotes
    }


    companion object {

        /**
         * Reads the given widget's private content, which is reachable here because the companion
         * is declared inside the class.
         */
        fun getSetTextLogMessage(widget: BaseHitokotoWhiteWidget) =
            "onRequestShici setTextViewText ${widget.content}  "

    }

    private var content = ""

    open val contentTextSize: Float = DimenUtils.spToPx(context, 24)

    open val authorTextSize: Float = DimenUtils.spToPx(context, 14)
}
