package io.belvinor.android.box.ui.setting

import android.app.Activity

/**
 * What CommonSettingActivity.getNavConfigurator() configures: the navigator its setting page
 * moves with.
 */
class NavConfigurer {
    var navigator: SettingNavigator? = null
}

/** The navigator of a CommonSettingActivity page: navigation happens on the hosting activity. */
class SettingNavigator(val activity: Activity)
