/*
 * Opens ShareMusicPersonalActivity with the share's user in the bundle under "target_user". Both
 * branches of the index check start the same activity with the same bundle, so every index gives
 * the same result.
 */
package app.sharemusic

import android.content.Context
import androidx.core.os.bundleOf
import app.explore3.startTargetActivity
import io.belvinor.android.box.data.ShareMusicData
import io.belvinor.android.box.ui.sharemusic.ShareMusicPersonalActivity

class OpenPersonalPageAction(
    private val context: Context,
    private val shareData: ShareMusicData,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                context.startTargetActivity<ShareMusicPersonalActivity>(bundleOf("target_user" to shareData.user))
            }
            else -> {
                context.startTargetActivity<ShareMusicPersonalActivity>(bundleOf("target_user" to shareData.user))
            }
        }
    }
}
