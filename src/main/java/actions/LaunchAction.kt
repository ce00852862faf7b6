package actions

/**
 * The debug line of the widget service's always-on updater (ScheduledWidgetUpdater 13, on every
 * update before its 30-minute check), numbered [kind]: the tree gives no other text for it, so the
 * line names the updater and the number, as the other numbered log lines do (LifeServiceLogMessage).
 */
class LaunchAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "scheduled widget update $kind"
}
