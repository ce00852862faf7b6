package app.settings

import app.rallanex.RallaNexManager
import app.viewbinding.SettingsBinding4
import kotlinx.coroutines.CoroutineScope

/**
 * The health-code row's click (ShortcutSettingAction case 6): loads the configured health codes and
 * lists them; the pick goes to ShortcutSelectionCallback, which opens the app choice for that code.
 * The list is kept as the fragment's picker dialog so the next choice can dismiss it.
 */
class ShortcutCoroutine(
    private val fragment: ShortcutSettingFragment,
    private val binding: SettingsBinding4
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pickerDialog = RallaNexManager.showHealthCodeSelector(
            fragment.requireContext(),
            ShortcutSelectionCallback(fragment, binding)
        )
    }
}
