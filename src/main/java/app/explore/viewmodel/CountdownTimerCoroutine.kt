package app.explore.viewmodel

import app.actions.lambda.MessageSupplier
import core.logD
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.countdownTimer() {
    // one day in milliseconds, counted down by one second per tick
    var millisUntilFinished = (1000 * 60 * 60 * 24).toLong()
    // Runs until the coroutine is cancelled, and the count is never stopped at zero.
    while (true) {
        endTimeFlow.update {
            // The first emission is already one second down: 86,400,000 minus 1,000 shows
            // "23:59:59".
            millisUntilFinished -= 1000
            String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24,
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
            ).also {
                logD(null, MessageSupplier(it, 9))
            }
        }
        delay(1000)
    }
}

/**
 * The countdown above as a block to launch: the VIP purchase page starts it in the view model's
 * scope (PurchaseVipLaunchCoroutine), so it runs until that scope is cleared.
 */
class CountdownTimerCoroutine(
    private val viewModel: MainViewModel,
    // The completion slot of the compiled launch block (the caller passes null); not kept.
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.countdownTimer()
}
