/*
 * Handles a click on a material card, and the constructor that built the object fixes its mode.
 * Theme mode logs the click and opens the theme preview fragment inside the hub activity, passing
 * the material id. Template mode tracks the click and refreshes the session. If the user counts as
 * logged in, it opens the photo-wall template page in the wallpaper web screen. Otherwise it sends
 * the user to login.
 */
package app.ui.material

import analytics.events.WidgetTrackable
import android.content.Context
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.startTargetActivity
import app.user.UserSession
import app.themes.ThemePreviewFragment
import io.belvinor.android.box.base.FragHubActivity
import app.tracking.DimenUtils
import app.ui.material.MaterialComposables.logCardClick
import auth.HttpFacade
import helpers.ResourceHelper
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.DIYWallpaperActivity
import json.JsonUtils

/**
 * mode 0：打开照片墙模板，未登录时先去登录；mode 1：打开主题页。
 */
class MaterialCardClick private constructor(
    private val mode: Int,
    private val host: WidgetTrackable,
    private val context: Context,
    private val material: MaterialData,
) : () -> Unit {
    /**
     * Putting context before material selects mode 0, the template path. The two public
     * constructors differ only in argument order.
     */
    constructor(host: WidgetTrackable, context: Context, material: MaterialData) : this(0, host, context, material)

    /**
     * Putting material before context selects mode 1, the theme path.
     */
    constructor(host: WidgetTrackable, material: MaterialData, context: Context) : this(1, host, context, material)

    override fun invoke() {
        if (mode != 0) {
            host.logCardClick("theme", material.id.orEmpty())
            context.startTargetActivity(FragHubActivity::class.java, bundleOf("fragment_hub" to ThemePreviewFragment::class.java, "id" to material.id))
        } else {
            DimenUtils.trackEvent("card_click", host, MaterialTrackingAction(material, 2))
            // The session is refreshed before the login flag and token are read, as the other login
            // checks do.
            UserSession.refresh()
            if (AppPrefs.get(false, "key_user_wechat_is_login")) {
                // Falls back to the user JSON stored in prefs. A parse failure gives null instead
                // of throwing.
                val user = ResourceHelper.cachedUser ?: runCatching {
                    JsonUtils.get().parse(User::class.java, AppPrefs.get("", "key_user_data"))
                }.getOrNull()
                if (user != null && HttpFacade.getInstance().token.isNotEmpty()) {
                    // In the URL, a missing index becomes 0 and a missing VIP flag becomes false,
                    // so index null with needVip true gives template0 with isVIP=true. The bundle
                    // below still carries the raw nullable values.
                    val index = material.index ?: 0
                    val isVip = material.needVip ?: false
                    val url = if (AppPrefs.isBeta()) {
                        "https://h5-beta.host.example/photo-wall/template$index?isVIP=$isVip&displayHeader=false"
                    } else {
                        "https://h5.host.example/photo-wall/template$index?isVIP=$isVip&displayHeader=false"
                    }
                    val bundle = bundleOf(
                        "url" to url,
                        "web_share" to false,
                        "web_tool_bar" to false,
                        "web_hybrid" to true,
                        "index" to material.index,
                        "from_vip" to material.needVip,
                    )
                    ActivityLauncher.start(context, DIYWallpaperActivity::class, bundle)
                    return
                }
            }
            // Reached when the login flag is off, no user is found or the token is empty.
            ActivityLauncher.openLogin(context, null)
        }
    }
}
