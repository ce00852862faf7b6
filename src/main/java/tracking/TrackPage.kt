package tracking

import analytics.events.EventReporter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.widget.content.PageType
import app.widget.content.ReservedBuilderC

/** Reports a page view of [page] when the page enters the composition. */
@Composable
fun TrackPage(page: PageType) {
    LaunchedEffect(page) {
        EventReporter(null, page) { (it as ReservedBuilderC).setEvent("app_view_screen") }.send()
    }
}
