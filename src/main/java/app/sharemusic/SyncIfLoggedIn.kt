/*
 * Runs ShareMusicSyncCoroutine on the IO dispatcher only when selectedAppState holds true. Any
 * failure, including a non-Boolean state value that fails the cast, is logged rather than thrown
 * to the caller.
 */
package app.sharemusic

import common.ResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lambdas.IndexedLambda

suspend fun syncIfLoggedIn(viewModel: ShareMusicViewModel3) {
    try {
        val flag = viewModel.selectedAppState.value as Boolean
        if (flag) {
            withContext(Dispatchers.IO, ShareMusicSyncCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    } catch (e: Throwable) {
        ResourceHelper.logError(1, e, IndexedLambda(viewModel, 25))
    }
}
