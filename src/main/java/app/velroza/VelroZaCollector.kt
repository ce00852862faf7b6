package app.velroza

import app.home.HomeStateCollector
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity

class VelroZaCollector(private val activity: VelroZaPreviewActivity) {
    // Collects the view model state until the coroutine is cancelled.
    suspend fun collectState() {
        // collect normally suspends until cancelled, so a caller awaiting this function blocks for
        // the whole collection.
        val state = activity.viewModel.flag
        state.collect(HomeStateCollector(activity, 4))
    }
}
