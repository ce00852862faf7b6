/*
 * Hosts the permission-settings screen. onCreate reads the page type, a login flag and a target
 * activity class from the intent, then sets a Compose body built by PermissionSettingLambda. Each
 * onResume rechecks the notification, overlay and post-notification grants into the shared
 * IslandViewModel, may close the page, and launches a coroutine to refresh the permission state.
 * onStop, only while the activity is finishing, posts a FinalMarkerD event for the dynamic-island
 * page type when the grants hold and the package list is not empty.
 */
package io.belvinor.android.box.ui.utils

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.explore3.ActivityLauncher
import app.explore3.PermissionUtils
import app.explore3.AppPrefs
import app.model.FinalMarkerD
import app.permission.PermissionSettingLambda
import app.permission.refreshPermissionState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher
import org.greenrobot.eventbus.EventBus
import island.IslandViewModel
import io.belvinor.android.box.base.BaseActivity
import app.widget.content.PageType

class PermissionSettingActivity : BaseActivity() {

    val viewModel by viewModels<IslandViewModel>()

    /**
     * Starts at type_necessity, the same fallback onCreate uses when the intent has no type.
     */
    @JvmField
    var permissionType: String = "type_necessity"
    private var loginForPyramid = false

    override fun getWidgetInfoProvider(): PageType = PageType.PERMISSION_SETTING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra one of the necessary pair is the app's accessibility service (the life service
        // reads the shopping apps' pages through it).
        viewModel.isPermissionExtraGranted.value = ActivityLauncher.hasAccessibilityPermission(this)
        permissionType = intent.getStringExtra("type") ?: "type_necessity"
        loginForPyramid = intent.getBooleanExtra("login_for_pyramid", false)
        // A missing extra gives null, which is passed on to the page body; a value that is not a
        // Class makes the cast throw.
        val targetActivity = intent.getSerializableExtra("target_activity") as Class<*>?

        // The page body (PermissionSettingLambda 1: the screen in the colour provider; its finish
        // starts the target activity and closes the page, ComposeCallback 19).
        setContent(content = PermissionSettingLambda(this, targetActivity, 1) as @Composable () -> Unit)
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        viewModel.isPermissionNotificationGranted.value = ActivityLauncher.isNotificationPermissionGranted(this)
        viewModel.isPermissionOverlayGranted.value = Settings.canDrawOverlays(this)
        viewModel.isPermissionPostNotificationGranted.value = ActivityLauncher.isPostNotificationPermissionGranted(this)
        viewModel.needShowPermissionGuide.value = PermissionUtils.isPermissionGranted(this)
        // On a login-driven visit, the page closes itself once the view model reports the grants
        // and the guide flag. Before that, the life-service pref is set back to false.
        if (loginForPyramid && viewModel.isGrant() && viewModel.needShowPermissionGuide.value) {
            AppPrefs.putPref("key_life_service_is_open", false)
            finish()
        }

        val refresh: suspend CoroutineScope.() -> Unit = { refreshPermissionState(this@PermissionSettingActivity) }
        // This refresh still runs on a resume that has just called finish, because finish does not
        // return early.
        CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, refresh, 3)
    }

    override fun onStop() {
        super.onStop()

        // A stop that is not a finish is ignored, so leaving for a system settings screen posts
        // nothing.
        if (!isFinishing) {
            return
        }

        // The grant values checked here are the ones written by the last onResume.
        if (permissionType == "type_necessity_with_dynamic_island" &&
            viewModel.isGrant() &&
            viewModel.isPermissionOverlayGranted.value &&
            viewModel.isPermissionPostNotificationGranted.value &&
            viewModel.packageList.isNotEmpty()) {
            EventBus.getDefault().post(FinalMarkerD())
        }
    }
}
