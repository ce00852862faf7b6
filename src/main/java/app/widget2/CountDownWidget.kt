package app.widget2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import app.common2.DimenUtils
import app.widget.data.StandbyPresentData
import app.widget.util.createCalendarView
import apputils.AppUtils
import io.belvinor.android.box.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import standbywidget.CalendarType
import java.util.Calendar
import java.util.Date

/**
 * The calendar standby slot's renderer (CalendarStandbyProvider.toModel): the same calendar face the
 * 2x2 calendar widget draws (createCalendarView), in the style's cell: CalendarType.moon the lunar
 * face with its moon image (cell style 0), CalendarType.date the month-calendar face (cell style 1).
 */
class CountDownWidget(private val style: CalendarType) : AppUtils() {

    /** The day shown: now, then again at each following midnight. */
    override fun createRenderer(context: Context, data: StandbyPresentData): Flow<Date> = flow {
        while (currentCoroutineContext().isActive) {
            emit(Date())
            val next = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            delay((next.timeInMillis - System.currentTimeMillis()).coerceAtLeast(1_000L))
        }
    }

    /** [data] is the day to draw (a Date from [createRenderer]); an empty size draws at the 2x2 widget's 155 dp. */
    override suspend fun renderPreview(context: Context, size: Size, data: Any): RemoteViews {
        val cellStyle = if (style == CalendarType.moon) 0 else 1
        val view = createCalendarView(context, data as Date, 0, cellStyle)
        val fallback = DimenUtils.dipIntToPxInt(context, 155)
        val width = if (size.width > 0) size.width else fallback
        val height = if (size.height > 0) size.height else fallback
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val views = RemoteViews(context.packageName, R.layout.widget_common_2x2_content)
        views.setImageViewBitmap(R.id.content, bitmap)
        return views
    }
}
