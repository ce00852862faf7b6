/*
 * Hosts BluetoothFragment in FragHubActivity and marks the screen as a language setting activity.
 */
package io.belvinor.android.box.ui.bluetooth

import app.bluetooth.ui2.BluetoothFragment
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment

class BluetoothHeadsetActivity : FragHubActivity() {

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun createFragment(): BaseFragment {
        return BluetoothFragment()
    }
}
