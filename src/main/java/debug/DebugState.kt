package debug

/**
 * Debug switch of the work widgets: while [debugFlag] is on, TeldeMexWidgetUpdater keeps the money
 * widget's current period in [debugValue] to be looked at. Off by default.
 */
object DebugState {
    @JvmField
    var debugFlag: Boolean = false

    @JvmField
    var debugValue: Any? = null
}
