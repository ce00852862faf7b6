/*
 * Draws a full-width toolbar row, 44dp tall, with a centered single-line title, an optional
 * clickable image at the start edge and an optional content slot at the end edge. The background
 * defaults to the theme's background color. The title color always comes from the theme colors
 * that `BoxColorsLocal.LocalColors` provides.
 */
package app.compose.host

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.page.AdLogMessageSupplier
import app.ui.theme.BoxColorsLocal

/**
 * The default `onClick` is created inside `remember`, so the same instance is kept across
 * recompositions at each call site instead of being rebuilt every time.
 */
@Composable
fun Toolbar(
    title: String,
    content: (@Composable () -> Unit)? = {},
    backgroundColor: Color = BoxColorsLocal.LocalColors.current.background,
    enabled: Boolean = true,
    onClick: () -> Unit = remember { AdLogMessageSupplier(4) as () -> Unit },
) {
    val colors = BoxColorsLocal.LocalColors.current
    Box(
        Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .height(44.dp)
    ) {
        // When `enabled` is false, the image and its click handler are not composed at all, so
        // `onClick` cannot fire.
        if (enabled) {
            // Because `clickable` comes before `padding`, the touch area includes the padding:
            // 15+10+15 = 40dp wide and 10+18+10 = 38dp tall, while the drawn image stays 10x18dp.
            Image(
                painter = painterResource(2131231684),
                null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(onClick = onClick)
                    .padding(vertical = 10.dp, horizontal = 15.dp)
                    .width(10.dp)
                    .height(18.dp)
            )
        }
        // The title fills the whole width and is centered, so it stays centered however wide the
        // start image or end content is, and long titles are cut with an ellipsis on one line.
        Text(
            title,
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = colors.titleColor(),
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight(590),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The end slot sits 15dp in from the right edge, centered vertically.
        Box(
            Modifier
                .padding(end = 15.dp)
                .align(Alignment.CenterEnd)
        ) {
            // Both the default empty lambda and a null `content` leave this slot empty.
            content?.invoke()
        }

    }
}
