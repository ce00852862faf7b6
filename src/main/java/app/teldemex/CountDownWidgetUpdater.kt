/*
 * Draws earnings values into the small widget layout through RemoteViews and pushes them to the
 * stored small widgets of one type. The class overrides the display callbacks of
 * ScreenTimeTracker. showEarnings builds and pushes its own view. The other show methods only
 * change a RemoteViews they are handed, which withViewModel creates, passes to its callback and
 * then pushes. pushUpdate finds the matching widget records and partially updates each one, using
 * the record's count as the widget id.
 */
package app.teldemex

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.widget.dao.DesktopWidgetDaoImpl
import app.db.migration.WidgetRepository
import io.belvinor.android.box.R
import app.rallanex.AppSettings
import app.language.ui.LocaleUtils

class CountDownWidgetUpdater(context: Service) : ScreenTimeTracker(context) {
    /**
     * Resolved on the first push. The safe cast leaves the value null when the service is missing,
     * and pushes then do nothing.
     */
    val appWidgetManager = lazy {
        context.applicationContext.getSystemService(Context.APPWIDGET_SERVICE) as? AppWidgetManager
    }

    /**
     * Holds the view last built by showEarnings; each call clears it and then replaces it.
     */
    var remoteViews: RemoteViews? = null

    override fun showEarnings(earnings: Float) {

        remoteViews = null
        // A fresh layout is inflated on every call, so earlier settings never carry over. The
        // partial update sends only what is set here.
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_small)
        this.remoteViews = remoteViews

        // One animation frame per tick; any later tick keeps the last frame
        remoteViews.setImageViewResource(
            R.id.widget_icon,
            when (tickCount) {
                0 -> R.drawable.ito
                1 -> R.drawable.ito1
                2 -> R.drawable.ito2
                3 -> R.drawable.ito3
                4 -> R.drawable.ito4
                5 -> R.drawable.ito5
                6 -> R.drawable.ito6
                7 -> R.drawable.ito7
                8 -> R.drawable.ito8
                9 -> R.drawable.ito9
                10 -> R.drawable.ito10
                11 -> R.drawable.ito11
                12 -> R.drawable.ito12
                13 -> R.drawable.ito13
                else -> R.drawable.ito14
            }
        )
        // The text is the app name followed by earnings to three decimals; for example, 1.5f gives
        // the name then 1.500. The format uses the default locale, so the decimal separator can be
        // a comma.
        this.remoteViews?.setTextViewText(R.id.widget_text, context.getString(R.string.app_name) + String.format("%.3f", earnings))

        this.remoteViews?.let { pushUpdate(it) }
    }

    override fun showIdle(view: Any) {
        // The cast throws if anything other than a RemoteViews is passed; withViewModel always
        // supplies one.
        view as RemoteViews
        view.setImageViewResource(R.id.widget_icon, R.drawable.tito)
        view.setViewVisibility(R.id.widget_text_hint, View.VISIBLE)
        view.setTextViewText(
            R.id.widget_text_hint,
            context.getString(R.string.widget_small_title)
        )
        view.setTextViewText(R.id.widget_text, "")
        // Size unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the empty main text shrinks to 2 dp. The
        // other show methods set 18 dp again.
        view.setTextViewTextSize(R.id.widget_text, 1, 2f)
    }

    override fun showMessage(view: Any) {
        view as RemoteViews
        // The hint is visible only under a Chinese locale. INVISIBLE keeps the hint's space in the
        // layout.
        view.setViewVisibility(
            R.id.widget_text_hint,
            if (LocaleUtils.isChineseLocale()) View.VISIBLE else View.INVISIBLE
        )
        view.setTextViewText(
            R.id.widget_text_hint,
            context.getString(R.string.weatherCountdown) + AppSettings.getAllToDayText()
        )
        view.setTextViewTextSize(R.id.widget_text, 1, 18f)
        view.setViewVisibility(R.id.widget_text, View.VISIBLE)
    }

    override fun showFormattedEarnings(view: Any, earnings: Float) {
        view as RemoteViews

        view.setImageViewResource(R.id.widget_icon, R.drawable.ito0)
        view.setViewVisibility(
            R.id.widget_text_hint,
            if (LocaleUtils.isChineseLocale()) View.VISIBLE else View.INVISIBLE
        )
        view.setTextViewText(
            R.id.widget_text_hint,
            context.getString(if (earnings <= 0f) R.string.toDayEarningsNot else R.string.toDayEarningsIs)
        )
        // Zero or negative earnings clear the number and shrink it to 2 dp. For example, 0f shows
        // only the not-yet hint, while 0.25f shows the app name plus 0.250 at 18 dp.
        if (earnings <= 0f) {
            view.setTextViewText(R.id.widget_text, "")
            view.setTextViewTextSize(R.id.widget_text, 1, 2f)
        } else {
            view.setTextViewText(
                R.id.widget_text,
                context.getString(R.string.app_name) + String.format("%.3f", earnings)
            )
            view.setTextViewTextSize(R.id.widget_text, 1, 18f)
        }
    }

    override fun showEarningsSummary(view: Any, earnings: Float) {
        view as RemoteViews
        // Mirrors the positive branch of showFormattedEarnings, but always shows the number under
        // the plain today hint.
        view.setImageViewResource(R.id.widget_icon, R.drawable.ito0)
        view.setViewVisibility(
            R.id.widget_text_hint,
            if (LocaleUtils.isChineseLocale()) View.VISIBLE else View.INVISIBLE
        )
        view.setTextViewText(
            R.id.widget_text_hint,
            context.getString(R.string.toDayEarnings)
        )
        view.setTextViewText(
            R.id.widget_text,
            context.getString(R.string.app_name) + String.format("%.3f", earnings)
        )
        view.setTextViewTextSize(R.id.widget_text, 1, 18f)
    }

    override fun withViewModel(callback: (Any) -> Any?) {
        // An exception from inflating, from the callback or from the push is printed and dropped.
        // A failure before the push sends no update at all.
        try {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_small)
            callback(remoteViews)
            pushUpdate(remoteViews)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    fun pushUpdate(widgetData: RemoteViews) {
        (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl).getWidgetsByTypeAndFamily("fiwomo", "small").forEach {
            appWidgetManager.value?.partiallyUpdateAppWidget(it.count, widgetData)
        }
    }

}
