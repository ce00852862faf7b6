package widgetprovider

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.fish.TeldeMexCountdownWidget
import kotlin.reflect.KClass

/**
 * Binds this provider to the fish-work countdown widget (the non-MIUI one), which the base provider
 * renders.
 */
class FishWorkCountdownWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = TeldeMexCountdownWidget::class
}
