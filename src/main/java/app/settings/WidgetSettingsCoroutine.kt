/*
 * A suspending block that shows the health code selector with a LyricHolder built from the
 * fragment and binding, then stores the result in adOwner. requireContext throws if the fragment
 * is not attached.
 */
package app.settings

import android.content.Context
import app.viewbinding.SettingsBinding4
import app.rallanex.RallaNexManager
import app.settings.ShortcutSettingFragment as AppearanceViewModel
import kotlinx.coroutines.CoroutineScope

class WidgetSettingsCoroutine(
    val owner: AppearanceViewModel,
    val binding: SettingsBinding4
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ctx: Context = owner.requireContext()
        val holder: LyricHolder = LyricHolder(owner, binding)
        owner.adOwner = RallaNexManager.showHealthCodeSelector(ctx, holder)
    }

}
