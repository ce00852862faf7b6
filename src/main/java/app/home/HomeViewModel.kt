package app.home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home page's state: the bottom tab to select (HomeFragment sets it from ValueHolder events,
 * HomeFragmentLambda selects it) and the square tab type HomeTabFragment picks.
 */
class HomeViewModel : ViewModel() {
    val tabIndex = MutableStateFlow(0)
    val tabType = MutableStateFlow("")

    fun setTabType(type: String) {
        tabType.value = type
    }
}
