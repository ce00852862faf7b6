package app.bluetooth.ui

import androidx.compose.runtime.Composable
import app.norsavio.BluetoothUploadUiState

/**
 * The upload page's theme list (BluetoothUpload): the popup frames of [themes] (key, name, icon),
 * the one in use marked; a tap puts that frame on the page's preview ([onThemeSelected]), OK keeps
 * it and closes the list. [onCustomThemeClick] is the page's own-picture choice, which the page
 * offers through its upload sheet; the list itself has no entry for it.
 */
@Composable
fun ThemeSelector(
    showDialog: Boolean,
    currentTheme: String,
    themes: List<*>,
    onCustomThemeClick: () -> Unit,
    onThemeSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    showThemeSelectDialog(
        isVisible = showDialog,
        selectedTheme = currentTheme,
        themes = themes as List<Triple<String, String, Int>>,
        onPreviewClick = onThemeSelected,
        onItemClick = {
            onThemeSelected(it)
            onDismiss()
        },
        onDismiss = onDismiss,
    )
}

/**
 * Whether the upload page offers the theme row for its picture: not for a picture that could not
 * be reached, which is shown without a frame (themeLoad marks it transparent).
 */
val BluetoothUploadUiState.imageEnabled: Boolean
    get() = !isTransparent
