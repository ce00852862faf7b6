/*
 * Acts as a no-argument function whose result depends on the kind given at construction. Paging
 * sources and state objects are built new on each call, and preference-backed flags and strings
 * are read at call time. Fixed strings and Unit are returned as they are, and any unmatched kind
 * yields a fixed sample weather entry.
 */
package app.ui.material

import androidx.lifecycle.ViewModelProvider
import app.explore3.AppPrefs
import app.alvadex.PhotoViewModel
import app.paging.SentencePagingSource
import app.coroutine3.MaterialPagingSource
import app.resource.ResourceHelper
import app.sentry.ComposeScope
import app.state.InitialState
import app.user.UserSession
import app.widget.sign.ZalbeNiaKt
import auth.HttpFacade
import io.belvinor.android.box.data.CatWeatherEntry
import io.belvinor.android.box.data.CatWeatherForcast
import io.belvinor.android.box.data.CatWeatherLives

/**
 * Kind is fixed per instance, so an instance always takes the same branch; the result is typed
 * Any, so callers must cast to what their kind produces.
 */
class ActivityInfo2(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
    0 -> MaterialPagingSource()
    // Kinds 1 and 2 build identical text, and the stored image path is read again on every call.
    1 -> "FilmMusicPlayDetailFragment NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE " +
        AppPrefs.get("", "key_notification_music_image_path")
    2 -> "FilmMusicPlayDetailFragment NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE " +
        AppPrefs.get("", "key_notification_music_image_path")
    // Negates the stored flag, so this stays true until that flag has been saved as true.
    3 -> !AppPrefs.get(false, "key_audio_photo_store_is_clicked")
    // RELEASE_GOOGLE_PLAY
    4 -> true
    5 -> Unit
    6 -> listOf("照片生成", "组件设置")
    7 -> Unit
    8 -> Unit
    9 -> false
    10 -> Unit
    11 -> Unit
    12 -> Unit
    13 -> SentencePagingSource()
    14 -> false
    15 -> {
        // Result is true unless all checks pass: the login flag is set, ResourceHelper.get() is
        // non-null, the token is non-empty and a current user is marked VIP; for example, a
        // logged-in user whose isVip is false leaves isVipLoggedIn false, so this returns true.
        val session = UserSession.getInstance()
        var isVipLoggedIn = false
        if (AppPrefs.get(false, "key_user_wechat_is_login")
            && ResourceHelper.get() != null
            && HttpFacade.getCredentials().token.isNotEmpty()
        ) {
            val user = session.currentUser
            if (user != null && user.isVip
                && HttpFacade.getCredentials().token.isNotEmpty()
                && ResourceHelper.get() != null
            ) {
                isVipLoggedIn = true
            }
        }
        !isVipLoggedIn
    }
    16 -> Unit
    17 -> Unit
    18 -> Unit
    19 -> ZalbeNiaKt()
    // ViewModelProvider returns the PhotoViewModel already in ComposeScope.context's store or
    // creates one, so calls against the same owner share one instance.
    20 -> ViewModelProvider(ComposeScope.context)
        .`get`(PhotoViewModel::class.java)
    21 -> "fetch vip product failed"
    22 -> "fetch widget product failed"
    23 -> "滑动到底部"
    24 -> "refresh profile after trial"
    25 -> Unit
    26 -> "setDisablePanBack onBackPress"
    27 -> Unit
    28 -> InitialState()
    else -> {
        // Reached for every kind above 28 and for negative kinds; a new entry with four forecast
        // rows is built on each call.
        val weather = CatWeatherEntry(
            "",
            "北京市",
            "",
            CatWeatherLives("", "17", "", "", "52", ""),
            listOf(
                CatWeatherForcast("2022-07-20", "1", "晴天",
                    "20", "15", "", "", intArrayOf(0, 0), "100"),
                CatWeatherForcast("2022-07-21", "2", "晴天",
                    "23", "15", "", "", intArrayOf(0, 0), "104"),
                CatWeatherForcast("2022-07-22", "3", "晴天",
                    "29", "19", "", "", intArrayOf(0, 0), "100"),
                CatWeatherForcast("2022-07-23", "4", "晴天",
                    "30", "21", "", "", intArrayOf(0, 0), "6667"),
            ),
            "116.03,39.53"
        )
        weather
    }
}
    }
}
