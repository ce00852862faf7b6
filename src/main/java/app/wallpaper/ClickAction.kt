package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.chart.dispatch.AppSelectorState
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

/**
 * Click on one app of the icon-replace app list (ComposeItemRenderer kind 1). Reading from what it
 * captures: the keyboard closes, the app becomes the single selection, and the name field takes
 * the app's name when it is now selected.
 */
class ClickAction(
    private val selector: AppSelectorState,
    private val app: ApplicationData,
    private val nameState: MutableState<*>,
    private val controller: SoftwareKeyboardController?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        controller?.hide()
        selector.toggleSelection(app, multiSelect = false)
        if (selector.filteredApps.any { it.appPackage == app.appPackage && it.isSelected }) {
            (nameState as MutableState<TextFieldValue>).value = TextFieldValue(app.name)
        }
    }
}
