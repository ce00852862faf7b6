package app.widget.settings

import android.widget.CompoundButton
import app.viewbinding.MainSettingsBinding
import app.widget.music.MusicSourceLambda
import kotlin.jvm.internal.Ref

/**
 * The two source check boxes of a music widget's settings: kind 0 the widget box
 * (secondCheckBox), 1 the music app (checkBox). Checking one picks its source, unchecking it picks
 * the other, through the same choice as the source rows.
 */
internal class MusicCheckedListener(
    private val unlocked: Ref.BooleanRef,
    private val binding: MainSettingsBinding,
    private val fragment: WidgetEditFragment,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val musicApp = if (kind == 1) isChecked else !isChecked
        MusicSourceLambda(unlocked, binding, 1, fragment).invoke(musicApp)
    }
}
