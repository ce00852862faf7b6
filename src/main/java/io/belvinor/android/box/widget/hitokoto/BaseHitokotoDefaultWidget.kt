/*
 * Renders a hitokoto quote, its title and a dynasty·author line as three bitmaps and places them
 * into the widget's image views for the dark-styled medium widget. The base class receives the
 * type string hitokoto-dark, and the overrides supply the family, the type and the background
 * drawable. The setTextViewText extension draws text into bitmaps instead of setting text
 * directly. Its font sizes come from the open contentTextSize and authorTextSize properties, so
 * subclasses can change them.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.HitokotoData
import kotlin.reflect.KClass
import app.widget.WidgetUtils

abstract class BaseHitokotoDefaultWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutResId: Int,
) : BaseHitokotoWidget(context, provider, layoutResId, "hitokoto-dark") {

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "hitokoto-dark"

    override fun backgroundRes(): Int = R.drawable.hitokoto_widget_default_bg_common

    override fun RemoteViews.setTextViewText(
        appWidgetId: Int,
        data: HitokotoData,
        textColor: Int?
    ) {

        getWidgetSize(appWidgetId)

        val quote = data.quotes
        // the small layout leaves less room for the quote
        val maxWidth = DimenUtils.dpToPx(
            context,
            when (widgetFamily()) {
                "small" -> 115
                else -> 279
            }
        )

        val quoteBm =
            WidgetUtils.createTextLayoutBitmap(
                textColor ?: Color.WHITE,
                maxWidth,
                quote,
                contentTextSize,
            )

        val authorBm = WidgetUtils.createTextBoundsBitmap(
            context,
            "${data.dynasty}·${data.author}",
            authorTextSize,
            textColor ?: Color.WHITE,
            DimenUtils.dpToPx(context, 20)
        )

        val titleBm = WidgetUtils.createTextBoundsBitmap(
            context,
            data.title,
            DimenUtils.spToPx(context, 14),
            textColor ?: Color.WHITE,
            DimenUtils.dpToPx(context, 20),
        )

        setImageViewBitmap(R.id.text_layout_iv, quoteBm)
        setImageViewBitmap(R.id.author_layout_iv, authorBm)
        setImageViewBitmap(R.id.title_layout_iv, titleBm)

        content = data.quotes
    }

    private var content = ""

    open val contentTextSize: Float = DimenUtils.spToPx(context, 22)

    open val authorTextSize: Float = DimenUtils.spToPx(context, 14)
}
