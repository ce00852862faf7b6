package app.clear

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.callback2.purchaseProduct
import app.explore.viewmodel.ExploreDetailViewModel
import app.purchase.PurchaseProduct
import app.user.UserSession
import common.ContextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The widget purchase page's buy action (PurchaseWidgetScreen): the lifetime membership
 * (the view model's selectedSection) or this widget alone (selectedLink) is bought on Google Play
 * for the signed-in user, in [scope]; once the purchase went through, the page's finish step runs.
 * A failed or cancelled purchase leaves the page as it is.
 */
class PaywallListener(
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: ExploreDetailViewModel,
) {
    fun purchase(lifetime: Boolean, onDone: () -> Unit) {
        val product: PurchaseProduct =
            (if (lifetime) viewModel.selectedSection.value else viewModel.selectedLink.value) ?: return
        val activity = ContextUtils.findActivity(context) ?: return
        scope.launch {
            runCatching { purchaseProduct(activity, UserSession.getUserId(), product) }
                .onSuccess { onDone() }
                .onFailure { it.printStackTrace() }
        }
    }
}

/** The lifetime membership offered on the widget purchase page, once loaded (the page recomposes then). */
val ExploreDetailViewModel.lifetimeProduct: PurchaseProduct?
    @Composable get() = selectedSection.collectAsState().value

/** The purchase of this widget alone, once loaded. */
val ExploreDetailViewModel.fallbackProduct: PurchaseProduct?
    @Composable get() = selectedLink.collectAsState().value
