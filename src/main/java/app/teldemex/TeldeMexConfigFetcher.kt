package app.teldemex

import app.rallanex.RallaNexManager
import app.sentry.AppContextHolder
import io.belvinor.android.box.data.Configs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The fish-work page's start job (UiLambda 16 launches it in the view model's scope). My reading:
 * it does for the page what TeldeMexWidgetUpdater does for the widgets: a work-state presenter
 * started through WorkStateTimer.refreshAsync (rest-day check, then the state countdown) and an
 * earnings presenter through loadSettings (wage and hours, ticking inside the work hours), both
 * writing into [viewModel]. They run on the main thread, where their timers and handler live.
 * Then the remote configuration is loaded for the page's countdown day rows.
 */
class TeldeMexConfigFetcher(
    private val viewModel: TeldeMexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppContextHolder.getContext()
        withContext(Dispatchers.Main) {
            viewModel.workStatePresenter?.cancelCountdown()
            viewModel.currencyPresenter?.stopTimers()
            val workState = WorkStatePresenter(context, viewModel)
            val currency = CurrencyPresenter(context, viewModel)
            viewModel.workStatePresenter = workState
            viewModel.currencyPresenter = currency
            WorkStateTimer.refreshAsync(workState)
            currency.loadSettings()
        }
        // The page's day rows come from the remote configuration (its countdown events); a failed
        // request leaves the rows as they are.
        RallaNexManager.refresh { result ->
            (result as Configs?)?.let { viewModel.showCountDownEvents(it.data.count_down_event) }
        }
    }
}
