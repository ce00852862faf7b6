package widgetprovider

/** A widget provider's state as its onReceive log reads it (BillingUtils kind 13). */
open class WidgetProviderState(private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}
