/*
 * Suspends on ImageHelper.isUrlReachable with the given string and discards whatever it returns.
 */
package app.actions.lambda

import app.explore3.ImageHelper

internal suspend fun DebugStoreKeyAction(debugOut: String) {
    ImageHelper.isUrlReachable(debugOut)
}
