package app.home

import ads.reward.LogMessageSupplier
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Install-state listener of the flexible in-app update (AccountCenter case 3 registers it through
 * core.ActionCallback). Reading: once the download is done (message kind 23 "下载完成，直接静默安装")
 * it completes the update on the manager it was built with.
 */
class InstallStateListener(private val manager: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            common.ResourceHelper.logDebug(null, LogMessageSupplier(23))
            manager.completeUpdate()
        }
    }
}
