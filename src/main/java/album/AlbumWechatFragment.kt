package album

import app.album.AlbumMainFragment
import app.album.LoginFragment
import app.page.BaseFragment
import app.user.UserSession

/**
 * The album page a WeChat-signed-in user opens (AlbumActivity): the same choice the login page
 * makes on its album path (LoginResultHandler): with a bound phone the shared album
 * (AlbumMainFragment), otherwise the phone page that binds one (app.album.LoginFragment).
 */
fun AlbumWechatFragment(): BaseFragment =
    if (UserSession.cachedUser?.isBindPhone == true) AlbumMainFragment() else LoginFragment()
