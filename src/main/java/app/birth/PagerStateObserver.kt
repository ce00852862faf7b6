/*
 * observe suspends while it collects a snapshotFlow of the pager state, passing each emitted value
 * to a HomeStateCollector that wraps the callback.
 */
package app.birth

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.birthday.WidgetViewModel
import app.home.HomeStateCollector

class BirthContent(private val pagerState: PagerState, private val callback: WidgetViewModel) {

    suspend fun observe() {
        snapshotFlow(CurrentPageProvider(pagerState, 0))
            .collect(HomeStateCollector(callback, 5))
    }
}
