package app.widget.remote

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import app.widget.data.MBTIWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

/**
 * The MBTI widgets' background (CommonMBTI2x2Widget, CommonMBTI4x2Widget): the dark or light
 * colour of the chosen style (style 1 is dark, as MBTISettingHandler's selector has it).
 */
class BackgroundPainter(private val context: Context, private val isSmall: Boolean) : BackgroundFactory() {
    override suspend fun draw(canvas: Canvas, data: WidgetRenderData<*>) {
        val setting = data.setting as MBTIWidgetDbData?
        canvas.drawColor(if (setting?.style == 1) Color.rgb(34, 34, 34) else Color.WHITE)
    }
}
