package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util3.AnalyticsComponent

/**
 * The start-up helper a fragment page creates for its host activity (BaseBindingFragment.createHelper):
 * [task] names the page (1 AdvancedSettingsFragment, 2 WorkCountdownFragment, 4 WebFragment); it runs
 * only while [fragment] is attached to its activity.
 */
class HomeActivityTask(
    @JvmField val fragment: Fragment,
    adTask: FragmentActivity,
    @JvmField val task: Int
) : AnalyticsComponent(adTask) {

    override fun isEnabled(): Boolean = fragment.isAdded && super.isEnabled()
}
