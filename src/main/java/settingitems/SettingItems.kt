package settingitems

import android.content.Context
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.components.BoxSettingCustomHorizontalItem
import app.compose.components.BoxSettingHorizontalItemEndArrow
import app.compose.components.UnsettleState
import app.compose.components.boxSettingDecorator

// Reading: the setting rows of the dynamic-island type page (ZenteNixTypeSwitchSetting), drawn with
// the app's setting-row components.

/** A row whose switch is replaced by the warning subTitle (e.g. a permission to open); tip is the line under the title. */
@Composable
fun warningHorizontalItem(
    modifier: Modifier = Modifier,
    img: Int,
    title: String,
    subTitle: String,
    tip: String,
    showArrow: Boolean,
) {
    BoxSettingCustomHorizontalItem(modifier = modifier, isHighlight = false, iconResId = img, title = title, desc = tip) {
        UnsettleState(title = subTitle)
        if (showArrow) BoxSettingHorizontalItemEndArrow()
    }
}

/** A row with a switch; onCheckedChange gets the new value and the row's context. */
@Composable
fun switchableHorizontalItem(
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    img: Int,
    title: String,
    subTitle: String = "",
    checked: Boolean,
    onCheckedChange: (Boolean, Context) -> Unit,
) {
    val context = LocalContext.current
    BoxSettingCustomHorizontalItem(modifier = modifier, isHighlight = false, iconResId = img, title = title, desc = subTitle) {
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it, context) })
    }
    if (showDivider) Divider()
}

/** The card look of a setting group. */
fun Modifier.settingItemBackground(): Modifier = boxSettingDecorator()
