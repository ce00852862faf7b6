/*
 * Shows the type switch setting screen backed by ZenteNixViewModel, whose flags mirror state read
 * from ActivityLauncher and the overlay permission. onCreate sets flagOff before the first
 * composition. onResume refreshes and reads every flag again, so changes made on other screens
 * show up on return.
 */
package io.belvinor.android.box.ui.zenteNix

import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.bluetooth.popup.ZenteNixViewModel
import app.zentenix.ActivityStoreLookup
import app.zentenix.ZenteNixTypeSwitchSetting
import app.zentenix.ViewModelFactoryProvider
import app.explore3.ActivityLauncher
import io.belvinor.android.box.base.BaseActivity

class ZenteNixTypeSwitchSettingActivity : BaseActivity() {

    private val viewModel: ZenteNixViewModel by ViewModelLazy(
        ZenteNixViewModel::class,
        { ActivityStoreLookup(this, 0).invoke() as ViewModelStore },
        ViewModelFactoryProvider(this),
        { ActivityStoreLookup(this, 1).invoke() as CreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.flagOff.value = ActivityLauncher.isFlagOff(this)
        setContent {
            // The close callback ends the screen by finishing the activity.
            ZenteNixTypeSwitchSetting(viewModel) { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        val permissionManager = ActivityLauncher
        // refreshState runs first so the reads below see the refreshed state, and canDrawOverlays
        // reports whether overlay permission is granted at this moment.
        permissionManager.refreshState(this)
        viewModel.flagOff.value = permissionManager.isFlagOff(
            this
        )
        viewModel.pendingFlag.value = permissionManager.isPending(
            this
        )
        viewModel.placeholderFlag.value = Settings.canDrawOverlays(this)
    }

}
