package app.language.ui

import android.content.Context
import app.zentenix.MyActivityManager
import io.belvinor.android.box.ui.zenteNix.ZenteNixLocationSettingActivity
import io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity

/**
 * Opens the island settings page's two sub-pages from its last rows (ZenteNixSettings):
 * [REQUEST_EDIT_PRESET_ACTIVITY] the page that edits which island types are on
 * (ZenteNixTypeSwitchSettingActivity), [REQUEST_NONE] the island position and size page
 * (ZenteNixLocationSettingActivity). Nothing else starts either page.
 */
object ReasonCheckHelper {
    const val REQUEST_NONE = 0
    const val REQUEST_EDIT_PRESET_ACTIVITY = 1

    fun navigateToActivityByAction(context: Context, action: Int) {
        val target = if (action == REQUEST_EDIT_PRESET_ACTIVITY) {
            ZenteNixTypeSwitchSettingActivity::class.java
        } else {
            ZenteNixLocationSettingActivity::class.java
        }
        MyActivityManager.startActivity(context, target)
    }
}
