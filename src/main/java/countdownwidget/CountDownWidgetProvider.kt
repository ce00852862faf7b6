package countdownwidget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.countdown.CountDownDayWidget

/** Provider of the count-down-day widget. */
class CountDownWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = CountDownDayWidget::class
}
