package analytics.actions

import builders.ConfigSetter
import callbacks.Callback1
import common.UnitValue

class PriceTrackingAction(val price: Double, val name: String) : Callback1 {
    override fun invoke(receiver: Any?): Any {
        val setter = receiver as ConfigSetter
        // The price is written in Double's toString form, for example 4.5 becomes "4.5"; the
        // currency is always USD.
        setter.setValue(price.toString())
        setter.setName(name)
        setter.setCurrency("USD")
        return UnitValue.INSTANCE
    }
}
