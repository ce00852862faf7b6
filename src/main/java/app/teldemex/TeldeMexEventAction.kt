package app.teldemex

import android.content.Context

/**
 * The fish-work page's two buttons under the card (TeldeMexDetailLambda): kind 0 is the event
 * button with the work-switch "on" icon, kind 1 the cancel button with the "off" icon. On switches
 * the page's work display back on: the presenters are (re)started as TeldeMexConfigFetcher starts
 * them, so the work state and the earnings are shown and counted again. Off switches it off: the
 * countdown and the earnings timers stop and the page shows its default (rest) display, as outside
 * the work hours.
 */
class TeldeMexEventAction(
    private val viewModel: TeldeMexViewModel,
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val workState = viewModel.workStatePresenter
                    ?: WorkStatePresenter(context, viewModel).also { viewModel.workStatePresenter = it }
                val currency = viewModel.currencyPresenter
                    ?: CurrencyPresenter(context, viewModel).also { viewModel.currencyPresenter = it }
                viewModel.enabled.value = true
                WorkStateTimer.refreshAsync(workState)
                currency.loadSettings()
            }
            else -> {
                viewModel.workStatePresenter?.cancelCountdown()
                viewModel.currencyPresenter?.stopTimers()
                (viewModel.workStatePresenter ?: WorkStatePresenter(context, viewModel)).showDefaultText()
            }
        }
    }
}
