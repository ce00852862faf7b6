/*
 * Fetches aggregated recommendations for the view model's keyword, sent as the "id" parameter, and
 * publishes the response into its query, widget and material flows. Any thrown error goes to the
 * shared failure handler instead of propagating.
 */
package app.ui.material

import app.ui.helpers2.DialogHelper
import errors.handleFailure as notifyError
import auth.HttpFacade
import io.belvinor.android.box.data.AggRecommendResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FetchAggRecommendAction(
    private val viewModel: SearchViewModel2
) : suspend (CoroutineScope) -> Unit {

    /** The compiled coroutine-body form SearchViewModel2.loadIfIdle builds (no completion yet). */
    constructor(viewModel: SearchViewModel2, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true

        try {
            val agg = DialogHelper.awaitResult(HttpFacade.getRequest("/v1/agg-recommend/get", AggRecommendResponse::class).apply {
                addParam(viewModel.keyword, "id")
            }.dataObservable(), 1) as AggRecommendResponse
            viewModel.queryState.emit(agg.data)
            viewModel.itemsState.emit(agg.data.widgets)
            viewModel.loadedState.emit(agg.data.materials.toMutableList())
        } catch (e: Throwable) {
            e.notifyError()
        } finally {
            // Runs after success or a caught error, so the loading flag never stays true.
            viewModel.loading.value = false
        }
    }
}
