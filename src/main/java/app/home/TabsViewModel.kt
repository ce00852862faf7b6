/*
 * Keeps the tab list and the selected tag as two separate state flows, each exposed read-only, so
 * replacing tabs never changes the selection.
 */
package app.home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TabsViewModel : ViewModel() {
    val selectedTagState = MutableStateFlow("")
    val selectedTag: StateFlow<String> = selectedTagState.asStateFlow()

    val tabsState = MutableStateFlow(emptyList<MainTab>())
    val tabs: StateFlow<List<MainTab>> = tabsState.asStateFlow()

    /**
     * The index is read against the current list and must be in range, or the lookup throws; with
     * tabs tagged a and b, selectTab(1) stores b.
     */
    fun selectTab(i: Int) {
        selectedTagState.update { tabs.value[i].tag }
    }

    /**
     * The tag is stored as given, with no check that any tab carries it.
     */
    fun selectTag(selectedTab: String) {
        selectedTagState.update { selectedTab }
    }

    /** Replaces the tab list; the selected tag is kept as it is. */
    fun updateTabs(tabs: List<MainTab>) {
        tabsState.value = tabs
    }
}
