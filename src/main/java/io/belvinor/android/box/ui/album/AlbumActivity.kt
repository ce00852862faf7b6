/*
 * Chooses the album hub's first screen from the login state: a phone login gets AlbumMainFragment,
 * a stored WeChat login with a user and a non-empty token gets AlbumWechatFragment, and anything
 * else gets LoginFragment.
 */
package io.belvinor.android.box.ui.album

import app.user.UserSession as AccountCenter
import app.album.AlbumMainFragment
import album.AlbumWechatFragment
import json.JsonUtils
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.User
import app.album.LoginFragment
import auth.HttpFacade
import app.page.BaseFragment
import app.user.UserSession
import app.explore3.AppPrefs
class AlbumActivity : FragHubActivity() {

    override fun isHubEnabled(): Boolean {
        return true
    }

    override fun createContentFragment(): BaseFragment {
        // Set before any check, so the flag is on the intent whichever fragment is returned.
        intent.putExtra("login_in_album", true)
        AccountCenter.Instance.refresh()
        if (AccountCenter.isPhoneLoggedIn()) {
            return AlbumMainFragment()
        }
        AccountCenter.Instance.refresh()
        if (AppPrefs.get(false, "key_user_wechat_is_login")) {
            val user =
                UserSession.cachedUser ?: runCatching {
                    JsonUtils.getInstance().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
                }.getOrNull()
            if (user != null) {
                if (HttpFacade.getCredentials().token.isNotEmpty()) {
                    return AlbumWechatFragment()
                }
            }
        }
        return LoginFragment()
    }
}
