package app.sharemusic

import app.explore3.ActivityLauncher
import app.user.UserSession
import io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity

/**
 * The share-music settings page's friends check (ShareMusicSettingContent builds it with kind 1 and
 * hands it to the page as onCheckBindPhone): the "apps" row opens the friend list only when this
 * answers true (DialogActionLambda 3). It runs the activity's login and bind-phone check and answers
 * whether a user is signed in; without one the login page opens.
 */
class ActivityCallback(
    @JvmField val activity: ShareMusicSettingActivity,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        ShareMusicSettingActivity.checkLoginAndBindPhone(activity)
        val signedIn = UserSession.isLogin && UserSession.getAccount() != null
        if (!signedIn) {
            ActivityLauncher.launchLogin(activity, null)
        }
        return signedIn
    }
}
