package app.widget2

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import app.widget.data.StandbyPresentData
import app.widget9.BaseWidget
import apputils.AppUtils
import io.belvinor.android.box.widget.bluetooth.CommonBluetooth2x2Widget
import io.belvinor.android.box.widget.fish.CommonTeldeMexCountdownWidget
import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget
import io.belvinor.android.box.widget.time.DarkFlipTime2x2Widget
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * The standby slot renderer of StandbyVariantProvider's kinds (its toModel): the kind's own 2x2
 * desktop widget draws the slot. Variant 0 "bluetooth" (CommonBluetooth2x2Widget), 1 "film-music"
 * (Common2x2FilmMusicWidget), 2 "fiwoco" (CommonTeldeMexCountdownWidget), anything past 2
 * "flip-time-dark" (DarkFlipTime2x2Widget), as StandbyVariantProvider.getKind names them.
 */
class BaseLayoutConfig(private val variant: Int) : AppUtils() {

    /** One frame of the slot: the widget's data at that moment (null where the kind keeps none). */
    class Frame(val data: Any?)

    private var widget: BaseWidget<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    private fun widget(context: Context): BaseWidget<Any?> = widget ?: (when (variant) {
        0 -> CommonBluetooth2x2Widget(context.applicationContext)
        1 -> Common2x2FilmMusicWidget(context.applicationContext)
        2 -> CommonTeldeMexCountdownWidget(context.applicationContext)
        else -> DarkFlipTime2x2Widget(context.applicationContext)
    } as BaseWidget<Any?>).also { widget = it }

    /** The slot's data row (widgetDataId) read again every minute, so clocks and countdowns move on. */
    override fun createRenderer(context: Context, data: StandbyPresentData): Flow<Frame> = flow {
        val widget = widget(context)
        while (currentCoroutineContext().isActive) {
            emit(Frame(widget.queryWidgetData(data.widgetDataId) ?: widget.cachedData))
            delay(REFRESH_MILLIS)
        }
    }

    /** Draws a [Frame] from [createRenderer] with the kind's widget at [size]. */
    override suspend fun renderPreview(context: Context, size: Size, data: Any): RemoteViews =
        widget(context).renderPreview((data as Frame).data, size)

    private companion object {
        const val REFRESH_MILLIS = 60_000L
    }
}
