/*
 * Runs application startup by suspending on MainApplication's initAppSuspend.
 */
package app.sentry

import io.belvinor.android.box.MainApplication

suspend fun initApp(application: MainApplication) {
    MainApplication.initAppSuspend(application)
}
