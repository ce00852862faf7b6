package app.pager

import app.widget.util.fetchSentence
import kotlinx.coroutines.rx2.await

// Failures are swallowed; the current sentence is left unchanged.
private suspend fun SentenceViewModel.fetchSentence(category: String, name: String) {
    runCatching {
        // The key joins the two parts with a hyphen, e.g. "poem-moon".
        val response = fetchSentence("$category-$name").await()
        sentence.value = response.entry
    }
}
