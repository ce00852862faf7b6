package app.sentence.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SentenceViewModel : ViewModel() {
    /**
     * All three are Compose state, so the UI recomposes when they change.
     */
    val isLoading = mutableStateOf(false)

    val isError = mutableStateOf(false)

    val uiState = mutableStateOf(emptyList<String>())
}
