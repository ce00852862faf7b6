package app.widget.settings

import app.viewbinding.MainSettingsBinding
import app.widget.data.WidgetStyle

/**
 * The three pickers of the widget settings screen ([WidgetSettingAction] case 6): kind 0 gets the
 * pattern the style row chose, 1 the background style, 2 the font colour. Each choice is kept on
 * the fragment, which the save step reads back, and the preview is drawn again.
 */
internal class SettingSelectionCallback(
    private val fragment: WidgetEditFragment,
    private val binding: MainSettingsBinding,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pattern = value as String
                fragment.pattern = pattern
                // The listed item of that pattern becomes the edited item, so its name, description
                // and preview images are shown; with none, the current item stays.
                val selected = fragment.items.firstOrNull { it.entry?.pattern == pattern }
                if (selected != null) {
                    fragment.exploreItemData = selected
                }
                fragment.bindWidgetInfo(binding, fragment.exploreItemData)
            }
            1 -> {
                fragment.background = value as WidgetStyle
                fragment.refreshPreview(binding)
            }
            else -> {
                fragment.color = value as Int?
                fragment.refreshPreview(binding)
            }
        }
    }
}
