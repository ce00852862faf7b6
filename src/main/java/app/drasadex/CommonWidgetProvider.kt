package app.drasadex

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.car.CarInfoWidget

/** Provider of the medium car widget. */
class CommonWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = CarInfoWidget::class
}
