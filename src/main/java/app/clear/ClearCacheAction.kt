/*
 * Clears cookies when clearAll is set; otherwise it logs a purchase click for the view model's
 * selected link and starts a purchase of that link. onDone runs after either path.
 */
package app.clear

import analytics.actions.AnalyticsEvents
import androidx.appcompat.app.AppCompatActivity
import app.callback2.purchaseProduct
import common.AppBackupController
import dimens.DimenUtils
import app.explore.viewmodel.ExploreDetailViewModel

class ClearCacheAction(
    private val cacheViewModel: ExploreDetailViewModel,
    private val activity: AppCompatActivity,
    private val clearAll: Boolean,
    private val onDone: () -> Unit,
) {
    suspend fun execute() {
        val trackable = DimenUtils.getWidgetTrackable(activity)
        val handled = if (clearAll) {
            AppBackupController.clearCookies(activity, null)
            true
        } else {
            // With no selected link the method returns here, so neither the purchase nor onDone
            // runs. The click is only tracked when DimenUtils finds a widget trackable for the
            // activity.
            val link = cacheViewModel.selectedLink.value ?: return
            if (trackable != null) {
                AnalyticsEvents.trackPurchaseClick(trackable, link, null)
            }
            purchaseProduct(activity, cacheViewModel.repository.validator, link)
            true
        }

        if (handled) {
            onDone()
        }
    }
}
