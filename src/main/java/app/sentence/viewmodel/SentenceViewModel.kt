package app.sentence.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.SearchResultData

class SentenceViewModel : ViewModel() {
    /**
     * All three are Compose state, so the UI recomposes when they change.
     */
    val isLoading = mutableStateOf(false)

    val isError = mutableStateOf(false)

    val uiState = mutableStateOf(emptyList<String>())

    /** The latest search results (SearchActionHandler stores each response here). */
    val searchResultData = mutableStateOf(emptyList<SearchResultData>())

    /** The current list (UiLambda 27 sets it with its empty/several flags). */
    val items = mutableStateOf<List<*>>(emptyList<Any>())

    val isEmpty = mutableStateOf(true)

    val hasMultiple = mutableStateOf(false)

    fun setSearchResultData(data: List<SearchResultData>) {
        searchResultData.value = data
    }
}
