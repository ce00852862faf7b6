package io.belvinor.android.box.ui.wallpapertheme

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import app.compose.host.ActivityContentHost
import app.desktop.viewmodel.AppSelectorViewModel
import app.ui.helpers2.showWidgetAddSubmitAdIfEnabled
import app.web.ActionSheetDialog
import app.widget.content.PageType
import app.widget.helper.desktopThemeDetail
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.util.shortcut.ShortcutIconCreator

class ThemeInstallActivity : BaseActivity() {

    companion object {
        /**
         * Once permitted, block runs at once. Otherwise it runs inside the ad callback, which sets
         * permitted first so later calls skip the ad.
         */
        fun checkThemeThenRun(activity: ThemeInstallActivity, block: () -> Unit) {
            if (activity.permitted) {
                block()
            } else {
                activity.showWidgetAddSubmitAdIfEnabled("theme", desktopThemeDetail?.id.orEmpty()) {
                    activity.permitted = true
                    block()
                }
            }
        }
    }

    val viewModel by lazy { AppSelectorViewModel() }

    /**
     * A plain field, so it is reset to false whenever the activity is recreated.
     */
    private var permitted = false

    private lateinit var shortcutIconCreator: ShortcutIconCreator

    private var themeHelper: ActionSheetDialog? = null

    override fun getWidgetInfoProvider(): PageType? = PageType.THEME_WALLPAPER_SELECT

    override fun fillTrackingData(): (Any?) -> Any? = {

    }

    override fun isLanguageSettingActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadThemeIcons(desktopThemeDetail)
        shortcutIconCreator = ShortcutIconCreator(this, this)
        setContent {
            val context = LocalContext.current
            // Runs in the composable body, so each recomposition reassigns themeHelper.
            themeHelper = context.actionSheetDialog()
            ActivityContentHost.setContent(this) {
                ThemeInstallPage(onIconCreate = { developerApp, callback ->
                    shortcutIconCreator.createShortcutIcon(developerApp, callback)
                }, onExperience = {
                    checkThemeThenRun(this) {
                        destTo()
                    }
                }, onApply = {
                    val pair = setupLaunchIfMoIui()
                    if (pair == null) {
                        permitted = true
                        finish()
                        return@ThemeInstallPage
                    }
                    themeHelper?.show {
                        title = pair.first
                        message = pair.second
                        cancelButton { }
                        // Only the confirm button acts, passing the third value of the result on.
                        okButton { listItemClick(pair.third) }
                    }
                })
            }
        }
    }
}
