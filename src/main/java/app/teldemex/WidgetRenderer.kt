package app.teldemex

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.dao.DesktopWidgetDaoImpl
import io.belvinor.android.box.R

/**
 * The small "fiwoco" countdown widget's driver in the widget service (TeldeMexWidgetUpdater):
 * the work-state timer's display calls fill fresh views of the widget's layout, pushed as partial
 * updates to every placed small countdown widget, as CountDownWidgetUpdater does for "fiwomo".
 */
class WidgetRenderer(context: Service) : WorkStateTimer<RemoteViews>(context) {
    val appWidgetManager = lazy {
        context.applicationContext.getSystemService(Context.APPWIDGET_SERVICE) as? AppWidgetManager
    }

    // The small layout has no digit views to zero; the next state text replaces the label.
    override fun resetDisplay() {}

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

    /** Each countdown tick (ActionCountDownTimer 6): the title and the time left as hh:mm:ss. */
    override fun updateDisplay(weekDay: Int, hour: Int, minute: Int, title: String) {
        notifyViewModel {
            it.setTextViewText(
                R.id.tv_fish_wok_countdown_widget_info,
                title + "\n" + String.format("%02d:%02d:%02d", weekDay, hour, minute)
            )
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
