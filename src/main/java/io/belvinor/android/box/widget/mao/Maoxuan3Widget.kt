/*
 * Shows the entry content from a MaoxuanResponse in a single text view and wraps it in curly
 * quotes. The base class receives the provider class, layout and key "mao3", and this subclass
 * supplies the receiver, the type string and the background drawable.
 */
package io.belvinor.android.box.widget.mao

import android.content.Context
import android.widget.RemoteViews
import app.widget6.Maoxuan3WidgetProvider
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse

class Maoxuan3Widget(context: Context) : BaseMaoxuanWidget(
    context,
    Maoxuan3WidgetProvider::class,
    R.layout.widget6_maoxuan3,
    "mao3"
) {

    override fun broadcastReceiver() = Maoxuan3WidgetProvider()

    override suspend fun renderUI(
        views: RemoteViews,
        response: MaoxuanResponse
    ) {
        // A missing entry or null content becomes an empty string, which then gets no quotes.
        val content = response.entry?.content.orEmpty()
        // Text that is empty or already ends with a closing quote is shown without added quotes
        val missPrefix = content.isEmpty() || content.last().toString() == "”"
        // For content abc the text shown is “abc”; for abc” nothing is added, so the closing quote
        // is not doubled.
        val prefix = if (missPrefix) "" else "“"
        val suffix = if (missPrefix) "" else "”"

        views.setTextViewText(
            R.id.text,
            prefix + (response.entry?.content.orEmpty()) + suffix
        )
    }

    override fun widgetType(): String = "mao3"

    override fun backgroundRes(): Int = R.drawable.ill_widget_maoxuan_bg_3
}
