package io.belvinor.android.box.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.compose.host.BoxCompose
import app.home.AgreementInitAction
import app.home.AgreementScreen
import app.rallanex.AppSettings
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.i18n.LanguageSettingActivity

/**
 * The privacy-consent screen. Every entry into the app (launcher, notifications, widgets, H5
 * pages) comes through here; once the agreement has been accepted it passes on to HomeActivity
 * with the extras it was started with (home_main_tab_type, home_square_tab_type), or, while the
 * first-start guide has not been shown, to the guide's language page instead.
 */
class AgreementActivity : BaseActivity() {

    /**
     * True once the user has ticked the agreement; the next button does nothing until then.
     */
    val accepted = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppSettings.privacyAgreed.get() as Boolean) {
            proceed()
            return
        }
        setContent {
            BoxCompose {
                AgreementScreen(accepted, AgreementInitAction(this, 0), AgreementInitAction(this, 1))
            }
        }
    }

    /**
     * Records the agreement and opens the home screen (or the guide before it has been shown),
     * handing on this activity's extras.
     */
    fun proceed() {
        AppSettings.privacyAgreed.set(true)
        val intent = if (AppSettings.userGuideShown.get() as Boolean) Intent(this, HomeActivity::class.java)
            else Intent(this, LanguageSettingActivity::class.java).putExtra(LanguageSettingActivity.EXTRA_FROM_GUIDE, true)
        this.intent.extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }
}
