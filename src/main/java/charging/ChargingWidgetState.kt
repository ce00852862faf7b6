package charging

import widgetstate.WidgetState

/** The charging widget's state (BillingUtils kind 14). */
class ChargingWidgetState(type: Int) : WidgetState(type)
