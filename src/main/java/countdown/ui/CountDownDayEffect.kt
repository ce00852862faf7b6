package countdown.ui

import io.belvinor.android.box.ui.countdown.CountDownDayActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The count-down-day page's preview loader (CountDownDayContent runs it as a LaunchedEffect keyed
 * on the page state, the appearance and the chosen event ids): renders the previews for the
 * current widget size and appearance and hands them to the page's pager through the day view
 * model. completion is the coroutine slot the page passes as null.
 */
class CountDownDayEffect(
    private val activity: CountDownDayActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Rendering runs in the effect's coroutine, so a newer key cancels an older render.
        val previews = with(CountDownDayActivity) { activity.renderPreviews() }
        activity.dayViewModel.updatePreviews(previews)
    }
}
