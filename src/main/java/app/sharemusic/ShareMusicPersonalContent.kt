/*
 * Renders the share-music personal page: index 0 draws it for the activity's target user and
 * current view model, while any other index installs that index-0 content as the activity's
 * content through ActivityContentHost.
 */
package app.sharemusic

import androidx.compose.runtime.Composable
import io.belvinor.android.box.ui.sharemusic.ShareMusicPersonalActivity
import app.compose.host.ActivityContentHost

class ShareMusicPersonalContent(
    private val activity: ShareMusicPersonalActivity,
    private val index: Int,
) {
    @Composable
    fun invoke() {
        when (index) {
            0 -> {
                val user = activity.targetUser
                ShareMusicPersonalPage(user, activity.viewModel.value)
            }
            else -> {
                // hosts the personal page (index 0) inside the activity's content
                ActivityContentHost.SetContent(activity) {
                    ShareMusicPersonalContent(activity, 0).invoke()
                }
            }
        }
    }
}
