package setup

import android.os.Bundle

/**
 * A page's argument reader (BaseBindingFragment.createAltTrackingParams) for pages that read no
 * arguments. Kind 15: the island settings page (app.zentenix.SettingsFragment), which is opened
 * without widget data, so the base reader's widget_data / widget_id / id are not taken from its
 * bundle and its fields keep their defaults.
 */
class SetupAction(private val kind: Int) : (Bundle) -> Any? {
    override fun invoke(bundle: Bundle): Any? = Unit
}
