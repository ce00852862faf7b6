/*
 * Runs AnnualReportBuilder on the IO dispatcher and publishes its SummaryResult to the view
 * model's permissionState. Any failure other than cancellation resets that state to
 * RequestPermission(true) and shows a toast.
 */
package obrenia

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import toast.ToastUtils

class AnnualReportRunner(private val viewModel: PermissionViewModel, private val recommendedApp: ApplicationData) {
    suspend fun run() {
        try {
            val result = withContext(Dispatchers.IO) {
                AnnualReportBuilder(viewModel, recommendedApp).build()
            }
            viewModel.permissionState.update { result }
        } catch (exception: Throwable) {
            // Rethrowing cancellation lets the coroutine stop instead of showing the error state.
            if (exception is CancellationException) throw exception
            viewModel.permissionState.update {
                RequestPermission(true)
            }
            ToastUtils.show(2131888020)
        }
    }
}
