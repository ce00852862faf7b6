/*
 * Draws one history tag per keyword through the fragment's HistoryTag. Each tag is made clickable
 * with an ActionRunner carrying the fragment, the click listener, the id 27 and that tag's
 * keyword.
 */
package material.search

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dispatch3.ActionRunner

class SearchHistoryContent(
    private val keywords: List<String>,
    private val fragment: MaterialSearchFragment,
    private val clickListener: (String) -> Unit
) : BaseComposeContent() {

    @Composable
    override fun Content() {
        // An empty keyword list draws nothing.
        keywords.forEach {
            this@SearchHistoryContent.fragment.HistoryTag(it, 
                Modifier.clickable(
                    onClick = ActionRunner(
                        this@SearchHistoryContent.fragment,
                        this@SearchHistoryContent.clickListener,
                        27,
                        it
                    )
                )
            )
        }
    }

}
