/*
 * Supplies the personal activity's view-model inputs by index: 0 returns its ViewModelStore and
 * any other index its default CreationExtras, both read only when invoked.
 */
package app.sharemusic

import io.belvinor.android.box.ui.sharemusic.ShareMusicPersonalActivity
import kotlin.jvm.internal.Lambda

class ShareMusicStoreLambda(
    private val activity: ShareMusicPersonalActivity,
    private val index: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
