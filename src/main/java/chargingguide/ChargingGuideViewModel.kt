package chargingguide

import androidx.lifecycle.ViewModel
import device.state.MutableStateHolder
import floating.FloatingUiState
import state.StateHolder

/** The charging-animation guide (BillingUtils kind 17): its state, the step shown, and its end. */
class ChargingGuideViewModel : ViewModel() {
    val mutableUiState = MutableStateHolder(FloatingUiState())
    val uiState = StateHolder(mutableUiState)

    /** Index of the guide step shown. */
    var step = 0
        private set

    fun showNext() {
        step++
    }

    fun finishGuide() {
        mutableUiState.update(null, (mutableUiState.value as FloatingUiState).copy(showGuide = false))
    }
}
