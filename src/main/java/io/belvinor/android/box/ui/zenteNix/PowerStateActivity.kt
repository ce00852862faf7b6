package io.belvinor.android.box.ui.zenteNix

import app.charging.WidgetEditFragment
import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity

/**
 * The charging (power state) page the island's life item sends the user to while the charging
 * island is off: hosts the charging animation setting page, whose dynamic island switch it holds.
 */
class PowerStateActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return WidgetEditFragment()
    }
}
