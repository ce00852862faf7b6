/*
 * Waits half a second, resets the host, and only then checks whether the host may show a dialog;
 * if so, it opens the action dialog on the host's activity with a HostDialogAction built from the
 * host and 1.
 */
package app.explore.actions

import androidx.fragment.app.FragmentActivity
import app.util3.AnalyticsComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ui.helpers2.showActionDialog

internal class DelayedDialogTask(
    private val host: AnalyticsComponent,
) : suspend (CoroutineScope) -> Unit {

    /** Run as a launch block (ExploreActivityAction starts it in the activity's lifecycle scope). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // delay is cancellable, so cancelling the launching scope during these 500 ms skips both
        // the reset and the dialog.
        delay(500L)
        host.reset()
        if (host.canShowDialog()) {
            (host.activity as FragmentActivity).showActionDialog(onAction = HostDialogAction(host, 1))
        }
    }

}
