package app.teldemex

import app.sentry.AppContextHolder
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
    }
}
