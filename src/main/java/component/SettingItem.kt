package component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.BoxSettingCustomHorizontalItem

/**
 * A setting row with an icon, a title and the caller's trailing content (WordSettingActivity's
 * card-style row): the tree's setting-row card.
 */
@Composable
fun SettingItem(
    modifier: Modifier,
    icon: Int,
    title: String,
    content: @Composable RowScope.() -> Unit
) = BoxSettingCustomHorizontalItem(
    modifier = modifier,
    iconResId = icon,
    title = title,
    block = content
)
