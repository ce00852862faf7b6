/*
 * For id 0, builds a ViewModel factory for PurchaseWidgetActivity; for any other id, finishes the
 * activity and returns Unit.
 */
package vip

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.explore.viewmodel.ExploreDetailViewModel
import app.fliptime.UiActionHandler
import io.belvinor.android.box.ui.vip.PurchaseWidgetActivity

class WidgetViewModelFactoryInit(
    val activity: PurchaseWidgetActivity,
    val id: Int
) : Function0<Any> {

    override fun invoke(): Any = when (id) {
        0 -> InitializerViewModelFactoryBuilder().apply {
            // The initializer applies UiActionHandler(activity, 6) to the creation extras and
            // casts the result, so any other result type throws ClassCastException.
            addInitializer(ExploreDetailViewModel::class) { UiActionHandler(activity, 6)(this) as ExploreDetailViewModel }
        }.build()
        else -> Unit.apply { activity.finish() }
    }
}
