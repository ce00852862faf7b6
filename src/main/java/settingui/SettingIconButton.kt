package settingui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.BoxSettingCustomHorizontalItem

/**
 * A setting row led by an icon, labelled with its content description, with the caller's trailing
 * content (EnglishSentenceWidgetSettingActivity's home-tab row): the tree's setting-row card.
 */
@Composable
fun SettingIconButton(
    modifier: Modifier,
    icon: Int,
    contentDescription: String,
    content: @Composable RowScope.() -> Unit
) = BoxSettingCustomHorizontalItem(
    modifier = modifier,
    iconResId = icon,
    title = contentDescription,
    block = content
)
