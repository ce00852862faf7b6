/*
 * Supplies either the activity's ViewModelStore (index 0) or its default creation extras (any
 * other index), typed as Any.
 */
package app.sharemusic

import io.belvinor.android.box.ui.sharemusic.ShareMusicFlowActivity

class ActivityStoreProvider(
    private val activity: ShareMusicFlowActivity,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
