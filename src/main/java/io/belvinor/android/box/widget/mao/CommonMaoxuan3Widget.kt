/*
 * A 4x2 common-provider widget that uses the mao3 layout and background. It formats text with the
 * same quote-wrapping rule as the mao2 variants.
 */
package io.belvinor.android.box.widget.mao

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class CommonMaoxuan3Widget(context: Context) :
    BaseMaoxuanWidget(context, Common4x2WidgetProvider::class, R.layout.widget_mao_3, "mao3") {

    override fun widgetType(): String = "mao3"

    override fun broadcastReceiver(): Common4x2WidgetProvider = Common4x2WidgetProvider()

    override fun backgroundRes(): Int = R.drawable.mao_3_bg

    override suspend fun renderUI(widgetView: RemoteViews, data: MaoxuanResponse) {
        // Only the last character is checked. Null or empty content, or content ending in ”, gets
        // no added quotes. Anything else, such as Be bold, is shown as “Be bold”.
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
