/*
 * Fills a ConfigSetter receiver with the price as its decimal string, the captured name, and a
 * fixed USD currency.
 */
package analytics.actions

import app.widget.content.ConfigSetter

class PriceTrackingAction(val price: Double, val name: String) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any {
        val setter = receiver as ConfigSetter
        setter.setValue(price.toString())
        setter.setName(name)
        setter.setCurrency("USD")
        return Unit
    }
}
