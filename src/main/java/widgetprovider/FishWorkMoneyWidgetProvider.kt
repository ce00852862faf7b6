package widgetprovider

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.fish.TeldeMexMoneyWidget
import kotlin.reflect.KClass

/**
 * Binds this provider to the fish-work money widget (the non-MIUI one), which the base provider
 * renders.
 */
class FishWorkMoneyWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = TeldeMexMoneyWidget::class
}
