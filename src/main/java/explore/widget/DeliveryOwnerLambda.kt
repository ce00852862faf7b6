package explore.widget

import io.belvinor.android.box.ui.delivery.DeliverySettingActivity

// Even kinds give the view model store, odd kinds the default creation extras.
class DeliveryOwnerLambda(
    private val activity: DeliverySettingActivity,
    private val kind: Int,
) :
    Function0<Any> {
    /**
     * Kinds 0 and 2 give the same store, and every other kind gives the creation extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }

    }


}
