package app.pager

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import io.belvinor.android.box.data.Sentence

/**
 * The rows of the sentence list (SentenceList): one per sentence the pager has counted, each drawn
 * by ComposeLambda 0, the sentence card at that index (a sentence still loading draws nothing).
 */
fun launchWithRefresh(context: Context, pagingItems: LazyPagingItems<Sentence>): LazyListScope.() -> Unit = {
    val row = ComposeLambda(0, pagingItems, context)
    items(pagingItems.itemCount) { index -> row(this, index, null, null) }
}
