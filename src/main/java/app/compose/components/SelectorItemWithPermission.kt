package app.compose.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.explore3.PermissionUtils
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.R

/**
 * A background option tapped in the widget settings. The widget-edit feature's nearest event:
 * "edit_widget_click" (the event the edit action already sends).
 */
class WidgetTapModifyEvent {
    val name: String = "edit_widget_click"
}

/**
 * A background option's title: the tree's nearest strings (default style, an uploaded picture);
 * a colour option reads as its colour value; the tree holds no title for the transparent option.
 */
fun ComposeModifier.getTitle(context: Context): String = when (this) {
    is DefaultWidget -> context.getString(R.string.default_style)
    is WidgetFamilySelected -> context.getString(R.string.upload_option_background)
    is ColorValue -> String.format("#%08X", value)
    is CommonStyle -> String.format("#%08X", value)
    else -> ""
}

/**
 * The tree's text selector item; a tap first asks for the read-media permissions (the picture
 * background reads its image from storage; at once when held), then reports the item as chosen.
 */
@Composable
fun SelectorItemWithPermission(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    TextSelectorItem(
        modifier = Modifier.clickable {
            DialogHelper.requestPermissions(context, PermissionUtils.getReadMediaPermissions()) {
                onCheckedChange(!checked)
            }
        },
        text = title,
        isSelected = checked,
    )
}
