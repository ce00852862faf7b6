package paging

import androidx.compose.runtime.mutableIntStateOf

/** The page index a pager shows. */
class PageIndexState {
    val index = mutableIntStateOf(0)

    fun setIndex(value: Int) {
        index.intValue = value
    }
}
