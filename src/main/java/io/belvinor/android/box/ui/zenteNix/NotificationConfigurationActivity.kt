package io.belvinor.android.box.ui.zenteNix

import app.page.BaseFragment
import app.zentenix.ComposeFragment
import io.belvinor.android.box.base.FragHubActivity

/**
 * The island's notification manager (ZenteNixTypeSwitchSetting's notification item): hosts
 * ComposeFragment, the list of stored island notifications with its clear action.
 */
class NotificationConfigurationActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return ComposeFragment()
    }
}
