/*
 * Shows the entry content from a MaoxuanResponse unchanged in the default quote widget, over a
 * rounded bottom image drawn before the text is set.
 */
package io.belvinor.android.box.widget.mao

import android.content.Context
import android.widget.RemoteViews
import app.widget6.MaoxuanDefaultWidgetProvider
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import resources.DimenUtils

class MaoxuanDefaultWidget(context: Context) : BaseMaoxuanWidget(
    context,
    MaoxuanDefaultWidgetProvider::class,
    R.layout.widget6_maoxuan_default,
    "mao1"
) {

    override fun widgetType(): String = "mao1"

    override fun broadcastReceiver(): MaoxuanDefaultWidgetProvider =
        MaoxuanDefaultWidgetProvider()

    override fun backgroundRes(): Int = R.drawable.widget3_quote_bg

    /**
     * Loads the bottom drawable as a rounded bitmap inset by the padding dimension. A null bitmap
     * throws, so rendering fails instead of showing no bottom image.
     */
    suspend fun RemoteViews.renderBottomBg() {
        val padding = DimenUtils.getDimenPx(context, R.dimen.widget1_quote_bg_padding)
        val bg = loadRoundedBitmap(R.drawable.widget3_quote_bottom_bg_with_bar, null, padding)
            ?: error("load bitmap failed")
        setImageViewBitmap(R.id.bottom_bg, bg)
    }

    override suspend fun renderUI(
        views: RemoteViews,
        response: MaoxuanResponse
    ) {
        // Runs first, so if the bitmap fails to load, the text is never set.
        views.renderBottomBg()
        // No quotes are added here, unlike the mao3 widget, and a missing entry leaves the text
        // empty.
        views.setTextViewText(R.id.text, response.entry?.content.orEmpty())
    }

}
