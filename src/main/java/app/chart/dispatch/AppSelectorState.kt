/*
 * Keeps the state of an app picker: the loaded apps, the current search query, the shown subset
 * and which apps are selected. Loading runs the app loader on the IO dispatcher and keeps the full
 * result in appsState. It then builds apps from that result, marks the preselected packages and
 * reapplies the query to fill filteredApps. Selection is kept as the mutable isSelected flag on
 * each item. Toggling or searching copies selected packages from filteredApps into apps and
 * appsState, so the three lists agree.
 */
package app.chart.dispatch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.logDebug

/** Names a system app must contain to be listed (ComposeCallbackProvider.categories). */
@Suppress("UNCHECKED_CAST")
private val excludedNames: List<String>
    get() = ComposeCallbackProvider.categories as List<String>

/**
 * One remembered selector state for the list state; loads the apps once, marking [selectedApps]
 * as selected.
 */
@Composable
fun rememberAppSelectorState(selectedApps: List<ApplicationData> = emptyList()): AppSelectorState {
    val listState = rememberLazyListState()
    // The state is rebuilt only when listState changes. Loading is keyed on the state, so later
    // changes to selectedApps do not reload.
    val state = remember(listState) { AppSelectorState(listState) }
    LaunchedEffect(state) { state.loadApps(selectedApps) }
    return state
}

class AppSelectorState(
    val listState: LazyListState,
) {
    /**
     * The full loader result, system apps included; a non-empty query searches this list.
     */
    val appsState = mutableStateOf<List<ApplicationData>>(emptyList())
    /**
     * Non-system apps plus matching system apps, sorted by name; shown when the query is empty.
     */
    val apps = mutableStateListOf<ApplicationData>()
    val selectedApps = mutableStateListOf<ApplicationData>()
    val query = mutableStateOf("")
    /**
     * The rows on screen; toggleSelection looks up apps in this list.
     */
    val filteredApps = mutableStateListOf<ApplicationData>()
    val loading = mutableStateOf(false)

    fun getQuery() = query.value

    fun findSelectedApps(): ArrayList<ApplicationData> {
        logDebug(null) { "findSelectedApps: ${apps.size}" }
        // Reads the isSelected flags on apps, not the selectedApps list.
        return apps.filterTo(arrayListOf()) { it.isSelected }
    }

    suspend fun loadApps(
        selectedApps: List<ApplicationData>,
    ) {
        loading.value = true
        val systemApps = withContext(Dispatchers.IO) { AppListLoader().load() }
            .also { appsState.value = it }
        apps.clear()

        // System apps are only listed when their name matches one of these entries
        val storeItems = systemApps.filter {
            // Every non-system app is kept. A system app is kept only if its name contains an
            // entry, ignoring case; for example, "Camera" is kept for an entry "cam".
            !it.isSystem || excludedNames.any { name ->
                it.name.contains(name, true)
            }
        }.onEach {
            val k = selectedApps.map { it.appPackage }
            // Preselection is matched by package name only.
            it.isSelected = it.appPackage in k
        }

        apps.addAll(storeItems.sortedWith(compareBy { it.name }))
        // Reapplies the current query so filteredApps reflects the newly loaded list.
        updateQuery(getQuery())
        this@AppSelectorState.selectedApps.clear()
        this@AppSelectorState.selectedApps.addAll(findSelectedApps())
        loading.value = false
    }

    fun toggleSelection(app: ApplicationData, multiSelect: Boolean) {
        logDebug(null) { "toggleSelection: ${app.appPackage}, ${filteredApps.size}" }
        // Refilling filteredApps from this copy at the end makes the state list report a change.
        val list = filteredApps.toMutableList()
        // If the app is not in filteredApps, i is -1; list[-1] throws inside runCatching, so
        // nothing is toggled.
        val i = filteredApps.indexOfFirst { it.appPackage == app.appPackage }
        // In single-select mode, every shown app is cleared first.
        if (!multiSelect) list.forEach { it.isSelected = false }
        runCatching {
            list[i].apply {
                isSelected = !isSelected
                list[i] = this
            }
        }
        syncSelection(filteredApps, listOf(apps, appsState.value))
        filteredApps.run {
            clear()
            addAll(list)
        }
    }

    companion object {
        private fun syncSelection(
            apps: List<ApplicationData>,
            others: List<List<ApplicationData>>,
        ) {
            // Only appPackage is compared. An item in others whose package matches a selected
            // source item is set selected; the rest keep their flag.
            val selectedCopies = apps.filter { it.isSelected }.map { it.copy() }
            logDebug(null) { "syncSelection: ${apps.size}" }
            if (apps.isNotEmpty()) {
                for (other in others.flatten()) {
                    if (selectedCopies.any { other.appPackage == it.appPackage }) {
                        other.isSelected = selectedCopies.any {
                            it.appPackage == other.appPackage
                        }
                    }
                }
            }
        }
    }

    fun updateQuery(newQuery: String) {
        query.value = newQuery
        // A non-empty query searches appsState, ignoring case, so the query "map" matches "Maps".
        val items = if (newQuery.isNotEmpty()) appsState.value.filter {
            it.name.contains(newQuery, true)
        } else {
            apps
        }

        // Syncing runs before filteredApps is replaced, so selections on the outgoing rows reach
        // apps and appsState.
        syncSelection(
            apps = filteredApps,
            others = listOf(apps, appsState.value),
        )

        filteredApps.run {
            clear()
            addAll(items)
        }
    }
}
