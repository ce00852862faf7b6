/*
 * Draws the quote and the dynasty·author line into bitmaps for the red-styled medium widget,
 * passing hitokoto-red to the base class. setTextViewText first logs, then wraps the quote at
 * full-width commas. It then limits the quote to a width that depends on the family and sets both
 * bitmaps into image views. Unlike the dark variant, it draws no title bitmap. The content field
 * keeps the last rendered quote for the companion's log message.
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

abstract class BaseHitokotoRedWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutResId: Int,
) : BaseHitokotoWidget(context, provider, layoutResId, "hitokoto-red") {

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "hitokoto-red"

    override fun backgroundRes(): Int = R.drawable.hitokoto_widget_red_bg

    override fun RemoteViews.setTextViewText(
        appWidgetId: Int,
        data: HitokotoData,
        textColor: Int?
    ) {
        LogRich.i(null) {
            getSetTextLogMessage(
                this@BaseHitokotoRedWidget,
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
                textColor ?: context.getColor(R.color.color_red_text_default),
                maxWidth,
                quote,
                contentTextSize,
            )
        val authorBm =
            context.createTextBoundsBitmap(
                "${data.dynasty}·${data.author}",
                authorTextSize,
                textColor ?: context.getColor(R.color.color_red_text_default),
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
        fun getSetTextLogMessage(widget: BaseHitokotoRedWidget) =
            "onRequestShici setTextViewText ${widget.content}  "

    }

    private var content = ""

    open val contentTextSize: Float = DimenUtils.spToPx(context, 24)

    open val authorTextSize: Float = DimenUtils.spToPx(context, 14)
}
