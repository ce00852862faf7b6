/*
 * Touches the shared window manager, waits 400 ms, then makes the holder's content view visible.
 */
package app.island

import android.view.View
import app.viewbinding.CameraBinding
import kotlinx.coroutines.delay

internal suspend fun revealGroup(groupHolder: CameraBinding) {
    // 读取共享的 WindowManager，结果未使用
    ZenteNixController.sharedWindowManager
    delay(400)
    val group = groupHolder.contentView
    group.visibility = View.VISIBLE
}
