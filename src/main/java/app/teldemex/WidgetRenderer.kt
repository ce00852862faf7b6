package app.teldemex

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.action.TeldeMexCountdownController
import app.widget.dao.DesktopWidgetDaoImpl
import io.belvinor.android.box.R

/**
 * The small "fiwoco" countdown widget's driver in the widget service (TeldeMexWidgetUpdater):
 * the work-state timer's display calls fill fresh views of the widget's layout, pushed as partial
 * updates to every placed small countdown widget (the small layout's info text, the common
 * layout's digit rows), as CountDownWidgetUpdater does for "fiwomo".
 */
class WidgetRenderer(context: Service) : WorkStateTimer<RemoteViews>(context) {
    /** The common countdown layout's (CommonTeldeMexCountdownWidget) digit images, two per row. */
    private val digitRows = intArrayOf(
        R.id.iv_fish_work_countdown_widget_second_row_1, R.id.iv_fish_work_countdown_widget_second_row_2,
        R.id.iv_fish_work_countdown_widget_third_row_1, R.id.iv_fish_work_countdown_widget_third_row_2,
        R.id.iv_fish_work_countdown_widget_fourth_row_1, R.id.iv_fish_work_countdown_widget_fourth_row_2
    )

    val appWidgetManager = lazy {
        context.applicationContext.getSystemService(Context.APPWIDGET_SERVICE) as? AppWidgetManager
    }

    /** The common countdown layout's digit rows back to zero (the small layout has none). */
    override fun resetDisplay() {
        notifyViewModel { views -> digitRows.forEach { views.setImageViewResource(it, TeldeMexCountdownController.getIconResource(0)) } }
    }

    /** Outside work hours: the default text, and the countdown ticks stop updating the label. */
    override fun showWorkDisplay(it: RemoteViews) {
        it.setTextViewText(R.id.tv_fish_wok_countdown_widget_info, context.getString(R.string.default_text))
        enabled = false
    }

    /** In a work or meal state: the state title, and the ticks update the label again. */
    override fun showText(it: RemoteViews, text: String, icon: Int) {
        it.setTextViewText(R.id.tv_fish_wok_countdown_widget_info, text)
        enabled = true
    }

    override fun showPendingText(view: RemoteViews) {
        view.setTextViewText(R.id.tv_fish_wok_countdown_widget_info, context.getString(R.string.pending))
    }

    /**
     * Each countdown tick (ActionCountDownTimer 6): the title and the time left as hh:mm:ss on the
     * small layout, the time left as the common layout's digit images (hours, minutes, seconds).
     */
    override fun updateDisplay(weekDay: Int, hour: Int, minute: Int, title: String) {
        notifyViewModel {
            it.setTextViewText(
                R.id.tv_fish_wok_countdown_widget_info,
                title + "\n" + String.format("%02d:%02d:%02d", weekDay, hour, minute)
            )
            intArrayOf(weekDay / 10, weekDay % 10, hour / 10, hour % 10, minute / 10, minute % 10).forEachIndexed { i, digit ->
                it.setImageViewResource(digitRows[i], TeldeMexCountdownController.getIconResource(digit))
            }
        }
    }

    /** Fills fresh views and pushes them; a failure is printed so the service keeps running. */
    override fun notifyViewModel(provider: (RemoteViews) -> Unit) {
        try {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_fish_work_countdown_widget)
            provider(remoteViews)
            (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl)
                .getWidgetsByTypeAndFamily("fiwoco", "small").forEach {
                    appWidgetManager.value?.partiallyUpdateAppWidget(it.count, remoteViews)
                }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
