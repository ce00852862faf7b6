package io.belvinor.android.box.pyramid

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import auth.HttpFacade
import app.util2.ResourceHelper.cachedUser
import app.home.ComposeLambda
import androidx.compose.runtime.currentComposer
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.User
import app.widget.content.PageType
import app.user.UserSession
import json.jsonParser
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs.getPref
import app.explore3.ImageHelper

class PyramidSettingActivity : BaseActivity() {

    override fun getWidgetInfoProvider(): PageType = PageType.PYRAMID_SETTING

    override fun isLanguageSettingActivity(): Boolean = true

    override fun onPreCreate(savedInstanceState: Bundle?) {
        ImageHelper.setTransparentBars(this, 6)

        setContent { ComposeLambda(this, 2).invoke(currentComposer, 0) }

        UserSession.refresh()

        // Check the login status.
        if (getPref(false, "key_user_wechat_is_login")) {
            val user = cachedUser ?: runCatching {
                val json = getPref("", "key_user_data")
                // Unparseable stored JSON counts as no user.
                jsonParser().fromJson(User::class.java, json)
            }.getOrNull()
            if (user != null && HttpFacade.getCredential().accessToken.isNotEmpty()) {
                return
            }
        }
        ActivityLauncher.openTransparentLogin(
                context = this,
                bundle = bundleOf("login_for_pyramid" to true)
        )
        finish()
    }
}
