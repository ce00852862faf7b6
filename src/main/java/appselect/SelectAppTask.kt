package appselect

import app.chart.dispatch.AppSelectorState
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlin.coroutines.Continuation

/** Toggles the app in the selector (its other selections kept); suspend-lambda shape for launchers. */
class SelectAppTask(val selector: AppSelectorState, val app: ApplicationData, val completion: Continuation<*>?) :
    (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        selector.toggleSelection(app, true)
        return Unit
    }
}
