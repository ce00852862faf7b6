package core

import ads.reward.LogMessageSupplier
import android.app.Activity
import app.home.AppsFlyerCallbacks
import app.home.InstallStateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * Merged callbacks chosen by [kind]. Kind 0 is the success callback of the flexible in-app update
 * check (AccountCenter case 3, through CallbackDispatcher 19); the same body as HomeActionLambda
 * kind 0: an available flexible update starts with the listener registered first, a downloaded one
 * is completed, an interrupted one is listened to again. (A user row's follow button, AccountCenter 22,
 * is HomeActionLambda 22.)
 */
internal class ActionCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : (Any?) -> Any? {

    constructor(
        manager: AppUpdateManager,
        listener: InstallStateListener,
        activity: Activity,
        callbacks: AppsFlyerCallbacks,
    ) : this(manager, listener, 0, activity)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = first as AppUpdateManager
                val listener = second as InstallStateListener
                val activity = third as Activity
                val info = value as AppUpdateInfo
                if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                    manager.registerListener(listener)
                    manager.startUpdateFlowForResult(info, 0, activity, 52202)
                    common.ResourceHelper.logDebug(null, LogMessageSupplier(19))
                } else if (info.installStatus() == 11) {
                    common.ResourceHelper.logDebug(null, LogMessageSupplier(20))
                    manager.completeUpdate()
                } else if (info.updateAvailability() == 3) {
                    common.ResourceHelper.logDebug(null, LogMessageSupplier(21))
                    manager.registerListener(listener)
                } else {
                    common.ResourceHelper.logDebug(null, LogMessageSupplier(18))
                }
            }
            else -> throw IllegalArgumentException("ActionCallback kind $kind")
        }
        return Unit
    }
}
