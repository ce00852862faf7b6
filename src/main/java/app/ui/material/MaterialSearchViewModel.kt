package app.ui.material

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.explore3.AppPrefs
import app.explore3.DialogFactory
import io.belvinor.android.box.data.SearchHotKeyword
import app.explore3.JsonConverter
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitFirst
import auth.HttpFacade
import io.belvinor.android.box.data.MaterialTypeResponse

/**
 * Holds the search query, results, sort order and the last five saved queries, and starts the
 * first load as soon as it is created.
 */
class MaterialSearchViewModel : ViewModel() {

    private val _loadingCount: MutableState<Int> = mutableStateOf(0)
    private val _results: MutableList<MaterialData> = mutableStateListOf()

    private val _items: MutableList<MaterialData> = mutableStateListOf()
    private val _sortOrder = mutableStateOf(emptyList<String>())
    private val _isLoading = mutableStateOf(false)
    private val _query = MutableStateFlow("")
    private val _searchHistory = mutableStateOf(
        JsonConverter.fromJsonList(String::class.java, AppPrefs.getPref("[]", "key_search_history")) as List<String>
    )
    /**
     * Computed once from the results list, which is empty at this point, so this starts false and
     * only changes through explicit writes.
     */
    private val _hasResults = MutableStateFlow(_results.isNotEmpty())
    private val _isSearching = MutableStateFlow(false)
    private val _errorMessage = mutableStateOf<String?>("")

    val query = _query.asStateFlow()
    val results = _results
    val items = _items
    val sortOrder = _sortOrder
    val isLoading = _isLoading
    val searchHistory = _searchHistory
    val isSearching = _isSearching.asStateFlow()
    val hasResults = _hasResults.asStateFlow()
    val errorMessage = _errorMessage
    val loadingCount = _loadingCount

    // The hot search tags HotFlow/HotKeywordContent show (keyword, isHot, scheme); nothing in this
    // version's tree fetches them, so the list stays empty until a loader fills it.
    val hotTags: SnapshotStateList<SearchHotKeyword> = mutableStateListOf()

    init {
        viewModelScope.launch {
            initialLoad(this@MaterialSearchViewModel)
        }
    }

    /**
     * Whitespace-only queries return before either callback runs, so the caller must not expect
     * onFinishedLoading after a blank query.
     */
    fun search(onStartLoading: () -> Unit, onFinishedLoading: () -> Unit) {
        if (_query.value.trim().isEmpty()) {
            return
        }
        onStartLoading()
        _errorMessage.value = null
        // Old results are cleared on the caller's thread before the IO job starts, so the list
        // never shows stale and new results mixed together.
        _results.clear()
        // The search body is ViewModelLaunchLambda: it starts the result load with the finish
        // callback.
        viewModelScope.launch(
            Dispatchers.IO,
            block = ViewModelLaunchLambda(this, onFinishedLoading, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * A tapped hot tag searches its keyword as a typed query does (ClearFocusAfterDelay): stored
     * as the query and in history, with the same loading dialog around the search.
     */
    fun searchByHotTag(context: Context, keyword: String) {
        updateQuery(keyword)
        saveQueryToHistory()
        var dialog: AlertDialog? = null
        search({ dialog = DialogFactory.showLoadingDialog(context, 6, null) }, { dialog?.dismiss() })
    }

    fun saveQueryToHistory() {
        if (_query.value.trim().isEmpty()) {
            // Prevent empty/white space query from being stored in search history.
            return
        }
        // The query is placed first, ahead of the stored newest-first entries, and distinct keeps
        // the first copy of a repeated entry. Example: history [a, b] plus b gives [b, a, b],
        // kept as [b, a]; at most five are kept.
        val newHistory = ArrayList<String>().apply {
            add(_query.value)
            addAll(_searchHistory.value)
        }.distinct().take(5)
        _searchHistory.value = newHistory
        // The same list is saved under the key it is loaded from in the constructor, so history
        // survives a restart.
        AppPrefs.putPref("key_search_history", JsonConverter.toJson(newHistory))
    }

    /** Empties the saved queries, in memory and under the key they are loaded from. */
    fun clearHistory() {
        _searchHistory.value = emptyList()
        AppPrefs.putPref("key_search_history", JsonConverter.toJson(emptyList<String>()))
    }

    fun updateQuery(query: String) {
        _query.value = query
        // Only a completely empty string clears hasResults; whitespace does not.
        if (query.isEmpty()) {
            _hasResults.value = false
        }
    }

    /**
     * Loads the materials matching the current query into the results, with isLoading set while it
     * runs and the failure's message in errorMessage (null after a success); [onLoad] runs at the
     * end either way, on the main thread. The tree states no address for the material search: it is read from the
     * setting `material.search.url` (default this machine), the query sent as `keyword` like the
     * tree's other searches (/v1/search/create), the answer a MaterialTypeResponse.
     */
    suspend fun loadResults(onLoad: Function0<*>?) {
        val keyword = _query.value.trim()
        _isLoading.value = true
        try {
            val response = HttpFacade.getRequest(
                System.getProperty("material.search.url", "http://localhost/"),
                MaterialTypeResponse::class
            ).addParam(keyword, "keyword").dataObservable().awaitFirst() as MaterialTypeResponse
            val found = response.data.orEmpty()
            _results.clear()
            _results.addAll(found)
            // As the page reads the two flags (MaterialSearchContent, VisibilityCollector): hasResults
            // marks a finished search (its result area replaces history and hot tags), isSearching
            // that it found nothing (the page's empty message instead of the result pages).
            _isSearching.value = found.isEmpty()
            _hasResults.value = true
            _errorMessage.value = null
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            _errorMessage.value = error.message ?: error.toString()
        } finally {
            _isLoading.value = false
        }
        // The finish callback touches the page (it dismisses the loading dialog): main thread.
        if (onLoad != null) {
            withContext(Dispatchers.Main) { onLoad.invoke() }
        }
    }
}
