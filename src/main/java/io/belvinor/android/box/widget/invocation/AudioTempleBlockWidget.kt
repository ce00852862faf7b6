package io.belvinor.android.box.widget.invocation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.widget.data.InvocationTempleDbData
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import utils.CoroutineLauncher

/**
 * The wooden fish: the block drawn up in the night or day layout (the one the provider's strikes
 * draw, so a strike keeps the tap), and a tap on it strikes it (the provider's MUSIC_PLAY_CLICK).
 */
class AudioTempleBlockWidget(context: Context) : BaseWidget<InvocationTempleDbData>(
    context,
    Common2x2WidgetProvider::class,
    layoutId = R.layout.common_widget_4x4_audio_temple,
    widgetType = "audio-temple-block"
) {

    override val layoutId: Int
        get() = if (CoroutineLauncher.isDarkMode()) {
            R.layout.common_widget_4x4_audio_temple
        } else {
            R.layout.common_widget_4x4_audio_temple_light
        }

    override var cachedData: InvocationTempleDbData? = null

    override fun widgetFamily(): String = "small"

    override fun widgetType(): String = "audio-temple-block"

    override suspend fun onRequest(id: Int?) {
    }

    override suspend fun onRenderData(views: RemoteViews, data: InvocationTempleDbData, appWidgetId: Int) {
        render(views, appWidgetId)
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        render(views, appWidgetId)
    }

    private fun render(views: RemoteViews, widgetId: Int) {
        views.setImageViewResource(R.id.iv_wooden, R.drawable.block_up)
        val intent = Intent(context, provider())
            .setAction("io.belvinor.android.box.widget.audioTempleBlock.MUSIC_PLAY_CLICK")
            .putExtra("widget_id", widgetId)
        views.setOnClickPendingIntent(
            R.id.iv_wooden,
            PendingIntent.getBroadcast(
                context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }
}
