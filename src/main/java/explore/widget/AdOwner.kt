package explore.widget

import kotlin.coroutines.Continuation

/** The delivery page's update step (DeliveryPage's onUpdate): the placed widget keeps its row (the delivery widget stores no settings). */
class AdOwner(private val viewModel: ExploreWidgetViewModel, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.update()
    }
}
