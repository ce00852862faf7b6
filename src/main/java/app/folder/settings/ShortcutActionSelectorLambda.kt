/*
 * Draws a card of one or two tappable rows for a shortcut. The first row shows the shortcut's
 * icon, loaded by Coil with rounded corners, then its name and a forward arrow, and calls
 * onPrimaryClick when tapped. The second row is composed only when a device check returns false.
 * It shows a fixed icon, a label and restore text on a white shadowed background, and calls
 * onSecondaryClick. The composable keeps no state of its own, and both actions come from the
 * caller.
 */
package app.folder.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.folder.model.ShortcutData
import app.explore3.DeviceUtils
import app.modifier.backgroundRounded
import app.shadow.softShadow
import theme.appColors

/**
 * 构造快捷方式卡片，用于选择替换，或恢复默认
 */
@Composable
fun ShortcutActionSelectorLambda(
    shortcut: ShortcutData,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {

    // Stacks the rows with a 15dp gap, which only shows when both rows are present. In each row,
    // clickable comes before the background and padding modifiers, so the whole 50dp-high,
    // full-width area reacts to taps, padding included.
    Column(
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // 选择
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable { onPrimaryClick() }
                .backgroundRounded(color = appColors().cardBackground, radius = 12.dp)
                .padding(horizontal = 15.dp)
            ,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Context and density are read here in composable scope, because the Coil request
            // builder and the dp-to-pixel conversion below both need them.
            val context = LocalContext.current
            // icon corners are rounded by 4dp, converted to pixels for the transformation
            val cornerPx = with(LocalDensity.current) { 4.dp.toPx() }
            // Coil loads whatever shortcut.icon.imageModel() returns, clips it with the
            // rounded-corner transformation and draws it at 24dp. On a screen with density 2.0,
            // the 4dp radius becomes 8px.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(shortcut.icon.imageModel())
                    .transformations(RoundedCornersTransformation(cornerPx))
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = shortcut.name,
                style = TextStyle(
                    color = appColors().textPrimary,
                    fontSize = 14.sp
                )
            )
            // The weighted spacer takes the width left after the icon, name and arrow, which
            // pushes the arrow to the right end. If the name fills the row, the spacer gets no
            // width.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward_ios),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = R.color.textSettingItemSummary),
            )
        }

        // When this device check returns true, the column holds only the pick row and
        // onSecondaryClick can never be triggered from this card.
        if (!DeviceUtils.isMiuiUi()) {
            // 恢复
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable { onSecondaryClick() }
                    .softShadow(
                        color = Color.Black,
                        alpha = 0.07f,
                        cornerRadius = 12.dp,
                        blurRadius = 20.dp
                    )
                    .backgroundRounded(color = Color.White, radius = 12.dp)
                    .padding(horizontal = 15.dp)
                ,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tint Unspecified draws the drawable in its own colors instead of tinting it a
                // single color.
                Icon(
                    painter = painterResource(id = R.drawable.ic_round_apps),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(id = R.string.luck_selector_image_shortcut_auto),
                    style = TextStyle(
                        color = appColors().textPrimary,
                        fontSize = 14.sp
                    )
                )
                // As in the first row, this spacer pushes the restore text and arrow to the right
                // end.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.alsee_pref_selector_image_shortcut_restore),
                    style = TextStyle(
                        color = colorResource(id = R.color.textSettingItemSummary),
                        fontSize = 13.sp
                    )
                )
                // Keeps a 5dp gap between the restore text and the arrow.
                Spacer(modifier = Modifier.width(5.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_forward_ios),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(id = R.color.textSettingItemSummary),
                )
            }
        }
    }
}
