package permission

import androidx.compose.runtime.MutableState

// Reading (ScreenActionThunk 4, its only builder): the background permission dialog's two results
// over one Boolean state: kind 5 = confirmed (true), kind 6 = cancelled (false).
class StateCallback(@JvmField val state: MutableState<Boolean>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 5
    }
}
