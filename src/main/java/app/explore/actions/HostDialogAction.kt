package app.explore.actions

import app.explore3.ActivityLauncher
import app.util3.AnalyticsComponent

/**
 * The start-up helper's dialog action (DelayedDialogTask builds kind 1, the only kind built): the
 * dialog's confirm opens the accessibility settings from the helper's page, where the widget
 * function's service is switched on.
 */
internal class HostDialogAction(private val host: AnalyticsComponent, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        ActivityLauncher.openAccessibilitySettings(host.context)
        return Unit
    }
}
