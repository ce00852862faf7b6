/*
 * Puts the shortcut's action choices inside a titled settings section.
 * ShortcutActionSelectorLambda gets the shortcut data, and its primary and secondary clicks are
 * routed to application selection and image upload.
 */
package app.folder.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.belvinor.android.box.ui.folder.model.ShortcutData

import app.compose.components.SettingContainer
import io.belvinor.android.box.R

@Composable
fun ShortcutActionSelector(
    modifier: Modifier,
    data: ShortcutData,
    onSelectApplication: () -> Unit,
    onUploadImage: () -> Unit
) {
    SettingContainer.SettingSection(
        modifier = modifier,
        title = R.string.folder_settings_shortcut_action_section_title,
        content = {
            ShortcutActionSelectorLambda(
                shortcut = data,
                onPrimaryClick = onSelectApplication,
                onSecondaryClick = onUploadImage
            )
        }
    )
}
