package app.theme2

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.album.AlbumUserInfoFragment
import app.explore3.ActivityLauncher
import app.user.UserSession
import io.belvinor.android.box.base.FragHubActivity

/**
 * The theme author row's intro link: the signed-in user's profile page (AlbumUserInfoFragment in
 * FragHubActivity, as the login flow opens it); without a signed-in user, the login page. The
 * caller hands in the row's activity as found from its context.
 */
fun atUserZone(activity: Context) {
    if (UserSession.getInstance().user == null) {
        ActivityLauncher.launch(activity, null)
        return
    }
    activity.startActivity(Intent(activity, FragHubActivity::class.java).apply {
        putExtras(bundleOf("fragment_hub" to AlbumUserInfoFragment::class.java))
    })
}
