/*
 * Resolves the handler's lazy factory value as a BillingManager and reports the outcome: success
 * gives true, a BillingException gives false, and any other throwable becomes an error carrying
 * its message, or an empty string.
 */
package app.hybrid

import androidx.appcompat.app.AppCompatActivity
import app.billing2.BillingException
import app.billing2.BillingManager
import io.belvinor.android.box.data.WidgetPayInfo

class WidgetPayTask(
    private val handler: HybridMethodHandler,
    private val activity: AppCompatActivity,
    private val info: WidgetPayInfo,
    private val onSuccess: PayloadResultCallback,
    private val onError: PayloadResultCallback,
) {
    suspend fun execute() {
        try {
            // the billing manager is created lazily on first use
            handler.factory.value as BillingManager
            onSuccess(true)
        } catch (e: BillingException) {
            onSuccess(false)
        } catch (e: Throwable) {
            onError(e.message ?: "")
        }
    }
}
