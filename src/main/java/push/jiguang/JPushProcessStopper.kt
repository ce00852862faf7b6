/*
 * Stops the JPush client from inside its own dedicated process, as the JPush ContextHolder.
 * NotificationAction also uses this holder's context to clear JPush notifications.
 */
package push.jiguang

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import cn.jpush.android.api.JPushInterface
import com.rennotix.condom.CondomContext
import io.belvinor.android.box.R
import push.core.ContextHolder

class JPushProcessStopper(context: CondomContext) : ContextHolder(context) {
    /**
     * Stays false unless its owner sets it, and while false, stopPushInProcess does nothing.
     */
    var isJPushProcess = false

    // Stops JPush only when its dedicated process of this app is running.
    override fun stopPushInProcess() {
        if (isJPushProcess) {
            val processName = context.getString(R.string.push_jiguang_process_name)
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var pid = -1
            for (info in manager.runningAppProcesses ?: emptyList()) {
                // A match needs this app's uid and a process name equal to the package name
                // followed by the configured resource suffix.
                if (info.uid == Process.myUid() && info.processName == context.packageName + processName) {
                    pid = info.pid
                    break
                }
            }
            // If no such process is running, stopPush is never called.
            if (pid < 0) {
                return
            }
            JPushInterface.stopPush(context)
        }
    }
}
