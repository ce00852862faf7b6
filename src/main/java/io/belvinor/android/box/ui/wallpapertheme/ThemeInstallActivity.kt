package io.belvinor.android.box.ui.wallpapertheme

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.appicon.AppIconUtils
import app.compose.host.ActivityContentHost
import app.desktop.viewmodel.AppSelectorViewModel
import app.desktop.viewmodel.loadThemeIcons
import app.theme2.ThemeInstallScreen
import app.themes.ThemeInstallCallback
import app.ui.helpers2.showWidgetAddSubmitAdIfEnabled
import app.web.ActionSheetDialog
import app.widget.content.PageType
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.util.shortcut.ShortcutIconCreator
import kotlinx.coroutines.launch

class ThemeInstallActivity : BaseActivity() {

    companion object {
        // Compose's stability flags of this class ($stable), read by ThemeInstallLambda.
        @JvmField
        val REQUEST_CODE = 0

        /**
         * Once installClicked is set, block runs at once. Otherwise it runs inside the ad callback,
         * which sets installClicked first so later calls skip the ad. ThemeInstallCallback runs
         * the screen's two actions (set wallpaper, install icons) through here.
         */
        @JvmStatic
        fun runTask(activity: ThemeInstallActivity, block: () -> Any?) {
            if (activity.installClicked) {
                block()
            } else {
                activity.showWidgetAddSubmitAdIfEnabled("theme", AppIconUtils.currentTheme?.id.orEmpty()) {
                    activity.installClicked = true
                    block()
                }
            }
        }
    }

    val viewModel by lazy { AppSelectorViewModel() }

    /**
     * A plain field, so it is reset to false whenever the activity is recreated.
     */
    var installClicked = false

    var shortcutCreator: ShortcutIconCreator? = null

    // The set-wallpaper sheet (ComposeCallback 28 dismisses and replaces it).
    var actionSheet: ActionSheetDialog? = null

    override fun getWidgetInfoProvider(): PageType? = PageType.THEME_WALLPAPER_SELECT

    override fun fillTrackingData(): (Any?) -> Any? = {

    }

    override fun isLanguageSettingActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme the preview page stored before starting this screen (ComposeCallback 26).
        AppIconUtils.currentTheme?.let { theme -> lifecycleScope.launch { loadThemeIcons(viewModel, theme) } }
        shortcutCreator = ShortcutIconCreator(this, this)
        setContent {
            ActivityContentHost.setContent(this) {
                ThemeInstallScreen(viewModel, AppIconUtils.currentTheme, ThemeInstallCallback(this, 0), ThemeInstallCallback(this, 1))
            }
        }
    }
}
