package app.ui.material

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun MaterialTypeViewModel.waitThenInvoke(block: PagingItemsAction) {
    // Failures are ignored; loading is reset afterwards in every case.
    runCatching {
        loading.update { true }
        block.invoke()
        // Keeps loading true for one more second after block returns.
        delay(1000L)
    }
    loading.update { false }
}
