package repository

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import app.widget.data.BatteryWidgetDbData
import app.widget.data.WidgetAppearance
import io.belvinor.android.box.widget.battery.CommonBattery2x2Widget
import render.RenderRequest

/**
 * Draws battery widget previews for the battery setting page: the 2x2 battery widget
 * (CommonBattery2x2Widget) with the chosen appearance and the requested mode and threshold.
 */
class BatteryRepository(context: Context) {

    private val widget = CommonBattery2x2Widget(context)

    /** The preview of [request] in [appearance]; null when it can't be drawn. */
    suspend fun createBitmap(appearance: WidgetAppearance?, request: RenderRequest): ImageBitmap? =
        runCatching {
            widget.renderPreview(appearance, BatteryWidgetDbData(0, request.selectedTheme, request.style))
        }.getOrNull()
}
