package io.belvinor.android.box.setting

import android.os.Bundle
import app.widget.WidgetUtils
import app.fliptime.WidgetEditFragment
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment

class Time2x2SettingActivity : FragHubActivity() {
    /**
     * Starts the widget service after the base pre-create step and before the edit fragment is
     * created.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        with(WidgetUtils) { startWidgetService() }
    }

    override fun createFragment(): BaseFragment {
        return WidgetEditFragment()
    }
}
