/*
 * Runs the VIP state polling loop from updateVipState on the IO dispatcher, so the caller suspends
 * until that loop ends or is cancelled.
 */
package app.time.viewmodel

import android.content.Context
import app.countdown.CountdownViewModel
import app.status2.WidgetStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchVipState(
    stateHolder: CountdownViewModel,
    appContext: Context,
    vipStateHolder: WidgetStateViewModel
) {
    withContext(Dispatchers.IO) {
        updateVipState(stateHolder,appContext,vipStateHolder)
    }
}
