/*
 * A widget bound to Maoxuan2WidgetProvider. It reports the same mao2 type, layout, background and
 * quote formatting as CommonMaoxuan2Widget, which uses the common 4x2 provider instead.
 */
package io.belvinor.android.box.widget.mao

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import app.widget6.Maoxuan2WidgetProvider

class Maoxuan2Widget(context: Context) :
    BaseMaoxuanWidget(context, Maoxuan2WidgetProvider::class, R.layout.widget_mao_2, "mao2") {

    override fun broadcastReceiver(): Maoxuan2WidgetProvider = Maoxuan2WidgetProvider()

    override fun widgetType(): String = "mao2"

    override fun backgroundRes(): Int = R.drawable.mao_2_bg

    override suspend fun renderUI(widgetView: RemoteViews, data: MaoxuanResponse) {
        // Wraps the text in “ and ” unless it is null, empty or already ends with ”. For example,
        // Stay calm is shown as “Stay calm”.
        val isQuoteEndLast = data.entry?.content.isNullOrEmpty() || data.entry?.content?.last()
            ?.toString() == "”"
        widgetView.setTextViewText(
            R.id.text_content,
            (if (isQuoteEndLast) "" else "“")
                    + (data.entry?.content ?: "")
                    + (if (isQuoteEndLast) "" else "”")
        )
    }
}
