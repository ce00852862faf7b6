/*
 * A 4x2 common-provider widget that uses the mao2 layout and background, and shows the entry text
 * wrapped in curly double quotes.
 */
package io.belvinor.android.box.widget.mao

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class CommonMaoxuan2Widget(context: Context) :
    BaseMaoxuanWidget(context, Common4x2WidgetProvider::class, R.layout.widget_mao_2, "mao2") {

    override fun widgetType(): String = "mao2"

    override fun broadcastReceiver(): Common4x2WidgetProvider = Common4x2WidgetProvider()

    override fun backgroundRes(): Int = R.drawable.mao_2_bg

    override suspend fun renderUI(widgetView: RemoteViews, data: MaoxuanResponse) {
        // No quotes are added when the content is null or empty, or already ends with ”. For
        // example, Work hard becomes “Work hard”, while text ending in ” is shown as it is.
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
