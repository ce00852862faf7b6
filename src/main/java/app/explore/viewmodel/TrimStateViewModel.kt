/*
 * Holds screen state as Compose states and state flows, and on creation launches findTrimSegments
 * in viewModelScope to refresh the products shared through the companion.
 */
package app.explore.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.links.Channel2 as PaymentChannel
import app.purchase.PurchaseProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TrimStateViewModel : ViewModel() {
    val appStateFlow = MutableStateFlow<StateMarker>(IdleState.instance)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * These three are seeded from the companion as it stands at construction; the init load writes
     * only the companion, so its results reach only later instances.
     */
    val isPlaying: MutableState<Boolean> = mutableStateOf(isGooglePlay)
    val trimStartFlow = MutableStateFlow(sharedTimerFlow)
    val trimEndFlow = MutableStateFlow(sharedPlaybackFlow)
    val channel = MutableStateFlow(PaymentChannel.GOOGLE_PLAY)
    val currentAppViewState = MutableStateFlow(0)
    val hasError = mutableStateOf(false)

    init {
        viewModelScope.launch {
            findTrimSegments()
        }
    }

    /**
     * Process-wide values shared by every instance.
     */
    companion object {
        var sharedPlaybackFlow: PurchaseProduct? = null
        var sharedTimerFlow: PurchaseProduct? = null
        var isGooglePlay: Boolean = true
    }
}
