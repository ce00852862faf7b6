package app.widget11

import android.app.KeyguardManager
import app.callback2.ActiveState
import app.callback2.AppPage
import app.callback2.AppSettings
import kotlinx.coroutines.delay
import lifeservice.LifeServiceWatcher
import logging.ResourceHelper

/**
 * Once the keyguard is unlocked, reports the active state and cancels the lock check job; then waits one second.
 */
suspend fun LifeServiceWatcher.checkKeyguard(km: KeyguardManager) {
    if (!km.isKeyguardLocked) {
        ResourceHelper.debugLog(null) { "keyguard is unlock" }
        AppSettings.instance.track(
            ActiveState(
                AppSettings.currentApp ?: AppPage.Unknown, 
                AppSettings.enabled, 
                AppSettings.isRunning
            )
        )
        // Cancelling the job ends further polling when the caller runs inside it, so the unlocked
        // state is reported once per job.
        lockCheckJob?.cancel()
    } else 
        ResourceHelper.debugLog(null) { "keyguard is lock" }
    // Runs on both branches, spacing the repeated checks one second apart.
    delay(1000)
}
