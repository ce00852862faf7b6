package app.widget.music

import app.explore3.ActivityLauncher
import app.viewbinding.MainSettingsBinding
import app.widget.data.ClickActionType
import app.widget.settings.WidgetEditFragment
import kotlin.jvm.internal.Ref
import vip.VipManager

/**
 * The click source of a music widget on the settings screen ([app.widget.settings.WidgetSettingAction]
 * case 6): true picks the music app, false the widget box. The two check boxes are kept mutually
 * exclusive (checkBox the music app, secondCheckBox the box), as in the music-mode dialog.
 * [unlocked] is true while no widget of this type is unpaid; otherwise the music-app source needs
 * VIP, and a user without it gets the box back and the VIP page. [kind] is the merged lambda's case
 * (1, the only one the screen builds).
 */
class MusicSourceLambda(
    private val unlocked: Ref.BooleanRef,
    private val binding: MainSettingsBinding,
    private val kind: Int,
    private val fragment: WidgetEditFragment,
) : (Boolean) -> Unit {
    override fun invoke(musicApp: Boolean) {
        if (musicApp && !unlocked.element && !VipManager.isVip()) {
            binding.checkBox.isChecked = false
            binding.secondCheckBox.isChecked = true
            ActivityLauncher.openVip(fragment.requireContext(), null)
            return
        }
        fragment.clickActionType = if (musicApp) ClickActionType.MUSIC_APP else ClickActionType.WIDGET_APP
        binding.checkBox.isChecked = musicApp
        binding.secondCheckBox.isChecked = !musicApp
    }
}
