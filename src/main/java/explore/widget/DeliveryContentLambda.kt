/*
 * Supplies the Compose content for DeliverySettingActivity, chosen by kind. Any kind other than 0
 * wraps a new kind 0 instance in ActivityContentHost.BoxCompose. Kind 0 starts the theme list load
 * and shows DeliveryPage.
 */
package explore.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.compose.host.ActivityContentHost
import io.belvinor.android.box.ui.delivery.DeliverySettingActivity

// kind 0 is the page itself, any other kind wraps it in the activity host.
class DeliveryContentLambda(
    private val activity: DeliverySettingActivity,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> invoke0()

            else -> invoke1()
        }
    }

    @Composable
    private fun invoke1() {
        ActivityContentHost.BoxCompose(activity) {
            DeliveryContentLambda(activity, 0).invoke()
        }
    }


    @Composable
    private fun invoke0() {
        // With Unit as the key, the load runs once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            LoadThemeListLambda(activity).invoke(this)
        }
        // widgetData must be set on the activity before composition, or the !! throws.
        DeliveryPage(
            widgetData = activity.widgetData!!,
            viewModel = activity.deliveryViewModel,
            data = activity.deliveryViewModel.data
        )
    }
}
