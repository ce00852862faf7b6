/*
 * Renders one widget style preview as a fixed-size clickable box that reports its own index to
 * onClick. When that index equals selectedIndex, the box also gets a rounded border and inner
 * padding. Inside, the style's drawable resource fills the remaining area with its own rounded
 * clip and a thin outline.
 */
package app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import common.borderWithRoundedCorners
import app.language.ui.clipToRoundedCorners
import app.ui.theme.BoxColorsLocal
import app.compose.components.SelectorStyle

class WidgetStyleSelectorItemContent(
    private val size: DpSize,
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val selectedIndex: Int,
    private val style: SelectorStyle
) {
    @Composable
    operator fun invoke() {
        // Corner radius of the selection border.
        val cornerRadiusDp = 12f

        // Build the item modifier
        var prefixModifier = Modifier
            .size(size)
            .clickable {
                onClick(index)
            }
        // Selection is decided by comparing indices, not by style.selected. The border is applied
        // before the padding, so the 9dp padding insets the image within the bordered area,
        // trimming 18dp from each side length (an 80dp item leaves at most 62dp).
        if (index == selectedIndex) {
            val borderColor = BoxColorsLocal.current.borderColor
            val borderWidth = 3.dp
            val paddingAround = 9.dp
            prefixModifier = prefixModifier.borderWithRoundedCorners(
                cornerRadiusDp,
                borderWidth, borderColor
            ).padding(paddingAround)
        }

        Box(
            modifier = prefixModifier
        ) {
            // Corner radius of the style preview image.
            val imageCornerRadius = 10f
            // FillBounds stretches the drawable to the box without keeping its aspect ratio, and
            // the 1dp outline takes its color from primaryState.value.
            Image(
                painter = painterResource(style.resId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
                    .clipToRoundedCorners(imageCornerRadius)
                    .borderWithRoundedCorners(
                        imageCornerRadius,
                        1.dp,
                        BoxColorsLocal.current.primaryState.value
                    ),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
