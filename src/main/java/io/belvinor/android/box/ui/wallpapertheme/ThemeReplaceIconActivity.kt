/*
 * Hosts the Compose icon-replacement screen for a theme under PageType.THEME_APP_SELECT. onCreate
 * first registers a back callback that finishes the activity, then sets content through
 * ActivityContentHost, with themeReplaceScreen driven by a lazily created AppSelectorViewModel.
 * Item clicks from the screen are passed to a UiActionHandler.
 */
package io.belvinor.android.box.ui.wallpapertheme

import android.os.Bundle
import androidx.activity.compose.setContent
import app.desktop.viewmodel.AppSelectorViewModel
import app.compose.host.ActivityContentHost
import app.fliptime.UiActionHandler
import androidx.activity.addCallback
import app.theme2.ThemeInstallIconItem
import app.theme2.themeReplaceScreen
import app.widget.content.PageType
import io.belvinor.android.box.base.BaseActivity

class ThemeReplaceIconActivity : BaseActivity() {

    val viewModel by lazy { AppSelectorViewModel() }

    override fun getWidgetInfoProvider(): PageType? = PageType.THEME_APP_SELECT

    override fun fillTrackingData(): (Any?) -> Any? = {

    }

    override fun isLanguageSettingActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the content is set; finish() runs only when the back press
        // invokes this callback.
        onBackPressedDispatcher.addCallback(null) {
            finish()
        }
        setContent {
            ActivityContentHost.setContent(this) {
                // When the view model's errorMessage value is null, the screen gets a new default
                // ThemeInstallIconItem; each click builds a new UiActionHandler and invokes it
                // with the clicked item.
                themeReplaceScreen(viewModel, viewModel.errorMessage.value ?: ThemeInstallIconItem(), { item: ThemeInstallIconItem -> UiActionHandler(this, 16).invoke(item) })
            }
        }
    }

    companion object {
        // Compose's stability flags of this class ($stable), read by ThemeReplaceIconLambda.
        @JvmField
        val REQUEST_CODE = 0
    }
}
