/*
 * Calls AppUtils.updateProfile and logs any Throwable it throws instead of passing it on.
 */
package app.clear

import app.callback2.AppUtils
import eventbus.ValueSupplier
import util.ResourceHelper

suspend fun delayedInvokeCoroutine(): Unit {
    try {
        AppUtils.updateProfile()
    } catch (th: Throwable) {
        ResourceHelper.logThrowable(1, th, ValueSupplier(24))
    }
    return Unit
}
