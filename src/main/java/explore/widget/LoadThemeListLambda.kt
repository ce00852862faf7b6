/*
 * Loads preview data from the activity as a suspend call and replaces the delivery view model's
 * data list with it.
 */
package explore.widget

import io.belvinor.android.box.ui.delivery.DeliverySettingActivity
import kotlinx.coroutines.CoroutineScope

class LoadThemeListLambda(private val activity: DeliverySettingActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val viewModel = activity.deliveryViewModel
        viewModel.data = activity.loadPreviewData()
    }
}
