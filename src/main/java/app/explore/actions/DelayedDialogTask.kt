package app.explore.actions

import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsComponent
import app.coroutine.support.delay
import app.ui.helpers2.showActionDialog

internal class DelayedDialogTask(
    private val host: AnalyticsComponent,
) {

    /**
     * Waits 500 ms and resets the host before asking whether the dialog may be shown.
     */
    suspend fun run() {
        delay(500L)
        host.reset()
        if (host.canShowDialog()) {
            (host.activity as FragmentActivity).showActionDialog(onAction = HostDialogAction(host, 1))
        }
    }

}
