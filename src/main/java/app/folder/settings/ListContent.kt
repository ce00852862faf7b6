/*
 * Draws a folder widget preview in Compose. SquareFolder sizes a rounded box from the
 * ImageSizeTable, paints the background picked by the ComposeModifier subtype, then lays shortcuts
 * out in a row-major grid of fixed-size cells. Each filled cell renders through ShortcutItem,
 * which shows the icon and adds a border to the cell matching selectedIndex. Taps report the cell
 * index through onSelect, so the caller owns the selection state.
 */
package app.folder.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.cache.ImageSizeTable
import app.compose.components.ColorValue
import app.compose.components.ComposeModifier
import app.compose.components.CommonStyle
import app.compose.components.DefaultWidget
import app.compose.components.NoneOption
import app.compose.components.WidgetFamilySelected
import app.language.ui.UiHelpers
import app.ui.theme.BoxColorsLocal
import image.loadImage
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.folder.model.ShortcutData

/**
 * Draws one shortcut icon filling the modifier's bounds; the caller supplies the cell size and
 * click handling through that modifier.
 */
@Composable
internal fun ShortcutItem(
    modifier: Modifier,
    data: ShortcutData,
    style: ImageSizeTable,
    selected: Boolean,
) {
    Box(modifier = modifier) {
        // In previews and layout inspection, a cyan rounded placeholder replaces the icon, so no
        // image load runs there.
        if (LocalInspectionMode.current) {
            Box(
                Modifier.fillMaxSize()
                    .background(Color.Cyan, RoundedCornerShape(style.cornerRadius.dp))
            )
        } else {
            val imageModifier = Modifier.fillMaxSize()
            // Only icons flagged clipToShape get the rounded corners; the rest fill the cell
            // unclipped.
            loadImage(
                data.icon.image,
                if (data.icon.clipToShape) imageModifier.clip(RoundedCornerShape(style.cornerRadius.dp)) else imageModifier,
                null,
                contentScale = ContentScale.Crop
            )
        }
        // The border box is sized paddingX + borderWidth and may overflow the cell through
        // unbounded wrapContentSize, so the border can extend past the icon's edges; paddingX 40
        // with borderWidth 2 gives 42 dp.
        if (selected) {
            Box(
                modifier = UiHelpers.borderWithRoundedCorners(
                    5,
                    Modifier.wrapContentSize(unbounded = true)
                        .size((style.paddingX + style.borderWidth).dp),
                    style.borderWidth.dp,
                    BoxColorsLocal.current.color(),
                )
            )
        }
    }
}

/**
 * Folder preview: a grid of shortcut icons over the folder background.
 * Tapping a filled cell reports its index to [onSelect].
 */
@Composable
internal fun SquareFolder(
    shortcuts: List<ShortcutData>,
    style: ImageSizeTable,
    selectedIndex: Int,
    background: ComposeModifier,
    onSelect: (Int) -> Unit,
) {
    // Width covers two horizontal margins, baseHeight cells of paddingX and the gaps between them:
    // marginX 8, baseHeight 3, paddingX 40 and gapY 4 give 16 + 120 + 8 = 144 dp.
    val width = (style.marginX * 2 + style.baseHeight * style.paddingX + style.gapY * (style.baseHeight - 1)).dp
    // Height mirrors the width, using baseWidth as the row count together with marginY and gapX.
    val height = (style.marginY * 2 + style.baseWidth * style.paddingX + style.gapX * (style.baseWidth - 1)).dp

    Box(Modifier.size(width, height).clip(RoundedCornerShape(dimensionResource(R.dimen.widget_corner_radius)))) {
        // CommonStyle and NoneOption paint nothing, which leaves the clipped box transparent
        // behind the grid.
        when (background) {
            is DefaultWidget -> {
                Box(Modifier.fillMaxSize().background(colorResource(R.color.default_widget_background)))
            }
            is ColorValue -> {
                Box(Modifier.fillMaxSize().background(Color(background.value)))
            }
            is WidgetFamilySelected -> {
                loadImage(
                    background.path,
                    Modifier.fillMaxSize(),
                    null,
                    contentScale = ContentScale.Crop,
                )
            }
            is CommonStyle, is NoneOption -> {}
        }
        // SpaceBetween spreads the rows over the padded height, so the real spacing comes from
        // leftover space, not from the gap fields.
        Column(
            Modifier.fillMaxHeight()
                .padding(horizontal = style.marginX.dp, vertical = style.marginY.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            for (row in 0 until style.baseWidth) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    for (col in 0 until style.baseHeight) {
                        // Row-major index: with baseHeight 3, row 1 and column 2 map to index 5.
                        val index = row * style.baseHeight + col
                        val data = shortcuts.getOrNull(index)
                        val boxModifier = Modifier.size(style.paddingX.dp)
                        // Cells past the end of the list stay as empty boxes, which keeps the
                        // grid's shape.
                        if (data == null) {
                            Box(modifier = boxModifier)
                        } else {
                            // The border moves only after the caller updates selectedIndex in
                            // response to onSelect.
                            ShortcutItem(
                                boxModifier.clickable { onSelect(index) },
                                shortcuts[index],
                                style,
                                index == selectedIndex
                            )
                        }
                    }
                }
            }
        }
    }
}
