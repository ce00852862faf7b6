package word

import app.word.fetchWidgetWord

/**
 * The daily-word widgets' data helper (CommonWord2x2Widget / 4x2Widget keep one each): before a
 * widget reads its row it refreshes the day's word, which the widget then reads from
 * "key_widget_word_data".
 */
class WordHelper {
    /** Requests the day's word and stores it; false when the request fails (the old word stays). */
    suspend fun fetchWidgetWordCoroutine(): Boolean = fetchWidgetWord()
}
