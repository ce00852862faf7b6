package app.ui.material

import app.coroutines.awaitResult
import app.errors.notifyError
import app.network.httpGet
import io.belvinor.android.box.data.AggRecommendResponse

class FetchAggRecommendAction(
    private val viewModel: AggregateLandingViewModel
) {

    /**
     * Loading stays true until the three flows have been emitted or the error has been reported.
     */
    suspend operator fun invoke() {
        viewModel.loading.value = true

        // Any failure, network or parsing, is reported through notifyError, and nothing is
        // emitted.
        try {
            val agg = httpGet<AggRecommendResponse>("/v1/agg-recommend/get") {
                addParam(viewModel.keyword, "id")
            }.awaitResult()
            viewModel.dataFlow.emit(agg.data)
            viewModel.widgetsFlow.emit(agg.data.widgets)
            viewModel.materialsFlow.emit(agg.data.materials.toMutableList())
        } catch (e: Throwable) {
            e.notifyError()
        } finally {
            // Runs on success and failure alike, so the loading indicator always clears.
            viewModel.loading.value = false
        }
    }
}
