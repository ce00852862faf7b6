// Stand-in for the app's Taobao authorisation through Alibaba's Baichuan (Alibc) SDK, which no
// registry serves. Sign-in stand-in: the authorisation cannot start here, so the rebate user keeps
// no Taobao session and the jump page keeps asking for it.
package app.box.compose

import android.app.Activity

object AlibcHelper {
    /** Starts Taobao authorisation from [activity]; answers whether it started (here: never). */
    @JvmStatic
    fun showAuth(activity: Activity): Boolean = false
}
