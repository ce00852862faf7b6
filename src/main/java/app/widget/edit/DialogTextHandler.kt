/*
 * Writes the dialog's text into textFour when mode is 0 and into textOne for any other mode, then
 * redraws the preview from the first stored image URL.
 */
package app.widget.edit

import app.viewbinding.DetailSettingsBinding

// Applies the text entered in a dialog to the subtitle or the title.
class DialogTextHandler(
    val mode: Int,
    val binding: DetailSettingsBinding,
    val fragment: VelroZaWidgetFragment
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // This cast throws if the first argument is null or not a String; the second argument is
        // never read.
        val text = p1 as String
        when (mode) {
            0 -> {
                binding.textFour.text = text
                fragment.updatePreview(fragment.widgetImgUrl.firstOrNull())
            }
            else -> {
                binding.textOne.text = text
                fragment.updatePreview(fragment.widgetImgUrl.firstOrNull())
            }
        }
    }
}
