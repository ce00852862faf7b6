package app.actions.lambda

import app.toast.ToastUtils
import app.ui.helpers2.DialogHelper
import app.util.ResourceHelper
import appicon.AppIconUtils
import io.belvinor.android.box.util.constants.Location
import kotlinx.coroutines.CoroutineScope

/**
 * The debug panel's location test (its location button, once the location permission is granted,
 * ActionDispatcher 10 launches this in the panel's lifecycle scope): asks for a fresh fix and
 * shows it, logged as the "定位信息" line of LocationMessageSupplier.
 */
class DebugLocationCheck(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Max age 0: a stored fix is never reused, so the test always asks the location module.
        val location = DialogHelper.awaitResult(AppIconUtils.requestLocation(0L), 1) as Location?
        val message = LocationMessageSupplier(location, 1)
        ResourceHelper.post(null, message)
        ToastUtils.show(message.invoke() as String)
    }
}
