/*
 * Default 4x2 quote widget with the mao1 layout. On top of the shared rounded background, it draws
 * a separate rounded bottom image and shows the entry text without added quotes.
 */
package io.belvinor.android.box.widget.mao

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import resources.DimenUtils

class CommonMaoxuanDefaultWidget(context: Context) :
    BaseMaoxuanWidget(context, Common4x2WidgetProvider::class, R.layout.widget_mao_1, "mao1") {

    override fun widgetType(): String = "mao1"

    override fun broadcastReceiver(): Common4x2WidgetProvider = Common4x2WidgetProvider()

    override fun backgroundRes(): Int = R.drawable.mao_default_bg

    /**
     * Loads mao_default_bottom with a corner_15 radius. If loadRoundedBitmap returns null, this
     * throws, so renderUI stops before the text is set and the exception leaves onRender.
     */
    suspend fun renderBottomBg(widgetView: RemoteViews) {
        val resBitmap = loadRoundedBitmap(
            R.drawable.mao_default_bottom,
            null,
            DimenUtils.getDimenPx(context, R.dimen.corner_15)
        )
            ?: throw IllegalStateException("load bitmap failed")
        widgetView.setImageViewBitmap(R.id.bottom, resBitmap)
    }

    override suspend fun renderUI(widgetView: RemoteViews, data: MaoxuanResponse) {
        renderBottomBg(widgetView)
        // Null content or a missing entry shows an empty string. The text is never wrapped in
        // quotes here.
        widgetView.setTextViewText(R.id.text_content, data.entry?.content ?: "")
    }

}
