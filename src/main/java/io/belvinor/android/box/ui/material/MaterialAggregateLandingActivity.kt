/*
 * Hosts a Compose landing screen drawn edge to edge under transparent system bars, with a
 * SearchViewModel2 keyword taken from the launching intent. onCreate calls super first and then
 * adjusts the window. It stores the "id" extra in the view model before setting the content, so
 * LandingActivityContent finds the keyword already in place.
 */
package io.belvinor.android.box.ui.material

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.view.WindowCompat
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import app.ui.material.ActivityIntentLambda
import app.ui.material.LandingActivityContent
import app.ui.material.SearchViewModel2
import app.widget.content.PageType
import statusbar.StatusBarHelper

class MaterialAggregateLandingActivity : BaseActivity() {

    val viewModel by viewModels<SearchViewModel2>()

    override fun getWidgetInfoProvider(): PageType? {
        return PageType.OPERATIONAL_PAGE
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun setupWindowDefaults() {
        StatusBarHelper.setLightStatusBar(this, false)
        StatusBarHelper.immersed(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // Content draws behind the system bars, so any insets must be handled inside the
            // Compose content.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // 状态栏沉浸
            statusBarColor = Color.TRANSPARENT
            // Before Android O the navigation bar is black, and from O on it is fully transparent
            // (color 0). With light appearance false on both bars, the bar icons stay light for
            // dark content.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                navigationBarColor = getColor(R.color.black)
            } else {
                navigationBarColor = 0
            }
            WindowCompat.getInsetsController(this, decorView).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
            // From Android Q the system can add a contrast scrim behind the bars, and turning it
            // off keeps them transparent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                com.loc.Api29Calls.disableNavigationBarContrast(this)
            }
        }

        // 获取id并设置到ViewModel
        val id = intent.getStringExtra("id") ?: ""
        // A missing extra becomes an empty keyword rather than null.
        viewModel.apply {
            keyword = id
        }
        setContent(content = composableLambdaInstance(-1551419488, true, LandingActivityContent(this, 1)) as @Composable () -> Unit)
    }

    override fun fillTrackingData(): (Any?) -> Any? {
        // Tracking reports the same id the view model holds, read from the intent's "id" extra.
        return ActivityIntentLambda(this, 0)
    }
}
