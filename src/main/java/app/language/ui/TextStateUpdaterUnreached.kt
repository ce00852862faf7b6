package app.language.ui

/*
 * Case 9 of app.language.ui.TextStateUpdater (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs a TextStateUpdater of kind 9 (the calls pass 0, 10
 * and 11; app.theme2.MusicUpdateCoroutine, which would hand one on, is built nowhere with one).
 * It is written against a member that stands nowhere in the tree: app.explore3.TextPatterns.pattern
 * (the regex is never stated).
 * The case lines stand as they were, in one private function.
 */

import androidx.compose.runtime.MutableState
import app.explore3.TextPatterns

private fun textStateUpdaterCase9(state: MutableState<Any?>, value: Any?) {
            // case 9
                val v = value as String
                // Keep only the matched part when the pattern finds one, else the whole input
                val matcher = TextPatterns.pattern.matcher(v)
                // An empty match counts as no match, so the whole input is kept as it is.
                val found = if (matcher.find()) matcher.group() else ""
                state.value = if (found.isNotEmpty()) found else v
}
